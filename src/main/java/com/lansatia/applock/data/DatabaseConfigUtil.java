/*
 * Plain main method that has ORMLite write its table configuration to the raw resource
 * ormlite_config.txt, which DatabaseHelper loads when it is constructed.
 */
package com.lansatia.applock.data;

import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;

class DatabaseConfigUtil extends OrmLiteConfigUtil {

    public static void main(String[] args) throws SQLException, IOException {
        OrmLiteConfigUtil.writeConfigFile(new File("app/src/main/res/raw/ormlite_config.txt") );
    }
}
