/*
 * Opens one SQLite database, creates a table for each entity class on first open, and hands out
 * ORMLite DAOs for those entities. Callers build the helper with a Context and then call a getter.
 * The first call to a getter builds that DAO through getDao and stores it in a field, and later
 * calls return the stored instance. Those DAO fields are the helper's only per-instance state.
 * Moving to a new schema version runs onUpgrade, which drops the tables and calls onCreate again,
 * so the stored rows do not survive a version bump.
 */
package com.lansatia.applock.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lansatia.applock.R;
import com.lansatia.applock.model.AppListInfo;
import com.lansatia.applock.model.Contacts;
import com.lansatia.applock.model.HideMovie;
import com.lansatia.applock.model.HideMusic;
import com.lansatia.applock.model.HidePhoto;
import com.lansatia.applock.model.Intruder;
import com.lansatia.applock.model.Notepad;
import com.lansatia.applock.model.ToDoList;
import com.lansatia.applock.model.walletModels.ATM;
import com.lansatia.applock.model.walletModels.BankAccount;
import com.lansatia.applock.model.walletModels.BusinessCard;
import com.lansatia.applock.model.walletModels.BusinessInfo;
import com.lansatia.applock.model.walletModels.CreditCard;
import com.lansatia.applock.model.walletModels.Ecommerce;
import com.lansatia.applock.model.walletModels.EmailAccount;
import com.lansatia.applock.model.walletModels.GeneralPurpose;
import com.lansatia.applock.model.walletModels.HealthandHygiene;
import com.lansatia.applock.model.walletModels.IdCard;
import com.lansatia.applock.model.walletModels.Insurance;
import com.lansatia.applock.model.walletModels.License;
import com.lansatia.applock.model.walletModels.Passport;
import com.lansatia.applock.model.walletModels.SocialNetwork;
import com.lansatia.applock.model.walletModels.WebAccount;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Subclass of ORMLite's Android open helper; on opening, the SQLiteOpenHelper machinery calls
 * onCreate for a new file and onUpgrade when the stored version is lower than DATABASE_VERSION.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Schema version handed to the base helper; raising it makes the base helper call onUpgrade on
     * devices that hold version 1, and onUpgrade here empties every table.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Name of the SQLite file in the app's private databases directory; renaming it means the
     * helper opens a different file, with new empty tables.
     */
    private static final String DATABASE_NAME = "calendar_vaultapp.db";
    /**
     * Cached DAOs, one per entity. Each stays null until its getter's getDao call succeeds, and a
     * failed call leaves it null so the next call tries again.
     */
    private Dao<HideMusic, Integer> hideMusicDao;
    private Dao<Contacts, Integer> contactsDao;
    private Dao<ToDoList, Integer> toDoListDao;
    private Dao<Intruder, Integer> intruderDao;
    private Dao<Notepad, Integer> notepadDao;
    private Dao<ATM, Integer> atmIntegerDao;
    private Dao<Ecommerce, Integer> eCommerceIntegerDao;
    private Dao<BankAccount, Integer> bankAccountIntegerDao;
    private Dao<CreditCard, Integer> creditCardIntegerDao;
    private Dao<IdCard, Integer> idCardIntegerDao;
    private Dao<License, Integer> licenseIntegerDao;
    private Dao<Passport, Integer> passportIntegerDao;
    private Dao<Insurance, Integer> insuranceIntegerDao;
    private Dao<EmailAccount, Integer> emailAccountIntegerDao;
    private Dao<SocialNetwork, Integer> socialNetworkIntegerDao;
    private Dao<BusinessCard, Integer> businessCardIntegerDao;
    private Dao<WebAccount, Integer> webAccountIntegerDao;
    private Dao<BusinessInfo, Integer> businessInfoIntegerDao;
    private Dao<GeneralPurpose, Integer> generalPurposeIntegerDao;
    private Dao<HealthandHygiene, Integer> healthAndHygieneIntegerDao;
    private Dao<HidePhoto, Integer> hidePhotosDao;
    private Dao<HideMovie, Integer> hideMoviesDao;

    /**
     * Cached DAO for AppListInfo; it follows the same lazy pattern as the fields above.
     */
    private Dao<AppListInfo, Integer> appListInfoDao;

    /**
     * The null argument selects the default cursor factory, and the raw resource is the generated
     * table config. ORMLite reads table definitions from that file instead of from annotations at
     * runtime, so it needs to match the entity classes.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION, R.raw.ormlite_config);
    }

    /**
     * Builds the DAO on the first call and caches it. If getDao throws, the trace is printed and
     * null is returned, so the SQLException in the signature never reaches the caller and callers
     * have to expect null instead.
     */
    public Dao<AppListInfo, Integer> getAppListInfoDao() throws SQLException {
        if (appListInfoDao == null) {
            try {
                // ORMLite also caches DAOs by class inside DaoManager, so the field mainly saves
                // that lookup on later calls.
                appListInfoDao = getDao(AppListInfo.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        return appListInfoDao;
    }

    /**
     * From here on, the getters repeat the same steps: check the field, call getDao once, print
     * any SQLException, and return the field, which may be null.
     */
    public Dao<ATM, Integer> getAtmIntegerDao() {
        if (atmIntegerDao == null) {
            try {
                atmIntegerDao = getDao(ATM.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return atmIntegerDao;
    }

    public Dao<BankAccount, Integer> getBankAccountIntegerDao() {
        if (bankAccountIntegerDao == null) {
            try {
                bankAccountIntegerDao = getDao(BankAccount.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return bankAccountIntegerDao;
    }

    public Dao<BusinessCard, Integer> getBusinessCardIntegerDao() {
        if (businessCardIntegerDao == null) {
            try {
                businessCardIntegerDao = getDao(BusinessCard.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return businessCardIntegerDao;
    }

    public Dao<BusinessInfo, Integer> getBusinessInfoIntegerDao() {
        if (businessInfoIntegerDao == null) {
            try {
                businessInfoIntegerDao = getDao(BusinessInfo.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return businessInfoIntegerDao;
    }

    /**
     * Contacts DAO; a null return here means getDao failed on every call so far, since each call
     * with a null field tries again.
     */
    public Dao<Contacts, Integer> getContactsDao() {
        if (contactsDao == null) {
            try {
                contactsDao = getDao(Contacts.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return contactsDao;
    }

    public Dao<CreditCard, Integer> getCreditCardIntegerDao() {
        if (creditCardIntegerDao == null) {
            try {
                creditCardIntegerDao = getDao(CreditCard.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return creditCardIntegerDao;
    }

    public Dao<EmailAccount, Integer> getEmailAccountIntegerDao() {
        if (emailAccountIntegerDao == null) {
            try {
                emailAccountIntegerDao = getDao(EmailAccount.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return emailAccountIntegerDao;
    }

    public Dao<GeneralPurpose, Integer> getGeneralPurposeIntegerDao() {
        if (generalPurposeIntegerDao == null) {
            try {
                generalPurposeIntegerDao = getDao(GeneralPurpose.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return generalPurposeIntegerDao;
    }

    public Dao<HealthandHygiene, Integer> getHealthAndHygieneIntegerDao() {
        if (healthAndHygieneIntegerDao == null) {
            try {
                healthAndHygieneIntegerDao = getDao(HealthandHygiene.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return healthAndHygieneIntegerDao;
    }

    public Dao<HideMusic, Integer> getHideMusicDao() {
        if (hideMusicDao == null) {
            try {
                hideMusicDao = getDao(HideMusic.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return hideMusicDao;
    }

    public Dao<IdCard, Integer> getIdCardIntegerDao() {
        if (idCardIntegerDao == null) {
            try {
                idCardIntegerDao = getDao(IdCard.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return idCardIntegerDao;
    }

    public Dao<Insurance, Integer> getInsuranceIntegerDao() {
        if (insuranceIntegerDao == null) {
            try {
                insuranceIntegerDao = getDao(Insurance.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return insuranceIntegerDao;
    }

    /**
     * Intruder DAO, built and cached the same way; callers get the same instance for the life of
     * this helper.
     */
    public Dao<Intruder, Integer> getIntruderDao() {
        if (intruderDao == null) {
            try {
                intruderDao = getDao(Intruder.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return intruderDao;
    }

    public Dao<License, Integer> getLicenseIntegerDao() {
        if (licenseIntegerDao == null) {
            try {
                licenseIntegerDao = getDao(License.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return licenseIntegerDao;
    }

    public Dao<Notepad, Integer> getNotepadDao() {
        if (notepadDao == null) {
            try {
                notepadDao = getDao(Notepad.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return notepadDao;
    }

    public Dao<Passport, Integer> getPassportIntegerDao() {
        if (passportIntegerDao == null) {
            try {
                passportIntegerDao = getDao(Passport.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return passportIntegerDao;
    }

    public Dao<SocialNetwork, Integer> getSocialNetworkIntegerDao() {
        if (socialNetworkIntegerDao == null) {
            try {
                socialNetworkIntegerDao = getDao(SocialNetwork.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return socialNetworkIntegerDao;
    }

    public Dao<ToDoList, Integer> getTodoModelDao() {
        if (toDoListDao == null) {
            try {
                toDoListDao = getDao(ToDoList.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return toDoListDao;
    }

    public Dao<WebAccount, Integer> getWebAccountIntegerDao() {
        if (webAccountIntegerDao == null) {
            try {
                webAccountIntegerDao = getDao(WebAccount.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return webAccountIntegerDao;
    }

    /**
     * Ecommerce DAO; the getter's lower-case e before Commerce is part of its name and must be
     * used as written by callers.
     */
    public Dao<Ecommerce, Integer> geteCommerceIntegerDao() {
        if (eCommerceIntegerDao == null) {
            try {
                eCommerceIntegerDao = getDao(Ecommerce.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return eCommerceIntegerDao;
    }

    /**
     * HideMovie DAO, stored in hideMoviesDao; the getter name starts with a lower-case h.
     */
    public Dao<HideMovie, Integer> gethideMoviesDao() {
        if (hideMoviesDao == null) {
            try {
                hideMoviesDao = getDao(HideMovie.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return hideMoviesDao;
    }

    /**
     * HidePhoto DAO, stored in hidePhotosDao; lazy like the rest, so the first call pays the cost
     * of building the DAO.
     */
    public Dao<HidePhoto, Integer> gethidePhotosDao() {
        if (hidePhotosDao == null) {
            try {
                hidePhotosDao = getDao(HidePhoto.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return hidePhotosDao;
    }

    /**
     * This is called when the database is first created. Usually you should call createTable statements here to create
     * the tables that will store your data.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // Each call issues CREATE TABLE IF NOT EXISTS, so running this again from onUpgrade, or
        // against a file that already has some tables, leaves existing tables and their rows
        // untouched.
        try {
            TableUtils.createTableIfNotExists(connectionSource, HideMusic.class);
            TableUtils.createTableIfNotExists(connectionSource, Contacts.class);
            TableUtils.createTableIfNotExists(connectionSource, ToDoList.class);
            TableUtils.createTableIfNotExists(connectionSource, Intruder.class);
            TableUtils.createTableIfNotExists(connectionSource, Notepad.class);
            TableUtils.createTableIfNotExists(connectionSource, ATM.class);
            TableUtils.createTableIfNotExists(connectionSource, BankAccount.class);
            TableUtils.createTableIfNotExists(connectionSource, CreditCard.class);
            TableUtils.createTableIfNotExists(connectionSource, IdCard.class);
            TableUtils.createTableIfNotExists(connectionSource, License.class);
            TableUtils.createTableIfNotExists(connectionSource, Passport.class);
            TableUtils.createTableIfNotExists(connectionSource, Insurance.class);
            TableUtils.createTableIfNotExists(connectionSource, EmailAccount.class);
            TableUtils.createTableIfNotExists(connectionSource, SocialNetwork.class);
            TableUtils.createTableIfNotExists(connectionSource, BusinessCard.class);
            TableUtils.createTableIfNotExists(connectionSource, Ecommerce.class);
            TableUtils.createTableIfNotExists(connectionSource, WebAccount.class);
            TableUtils.createTableIfNotExists(connectionSource, BusinessInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, GeneralPurpose.class);
            TableUtils.createTableIfNotExists(connectionSource, HealthandHygiene.class);
            TableUtils.createTableIfNotExists(connectionSource, HidePhoto.class);
            TableUtils.createTableIfNotExists(connectionSource, HideMovie.class);
            // A SQLException from any call jumps to the empty catch. The tables listed after the
            // failing class are then not created, and nothing is printed or rethrown.
            TableUtils.createTableIfNotExists(connectionSource, AppListInfo.class);
        } catch (SQLException e) {
        }
    }

    /**
     * This is called when your application is upgraded and it has a higher version number. This allows you to adjust
     * the various data to match the new version number.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Drops tables in the same order as onCreate creates them. The false flag means a drop
        // error is thrown rather than ignored, which jumps to the catch and skips the remaining
        // drops and the call to onCreate.
        try {
            TableUtils.dropTable(connectionSource, HideMusic.class, false);
            TableUtils.dropTable(connectionSource, Contacts.class, false);
            TableUtils.dropTable(connectionSource, ToDoList.class, false);
            TableUtils.dropTable(connectionSource, Intruder.class, false);
            TableUtils.dropTable(connectionSource, Notepad.class, false);
            TableUtils.dropTable(connectionSource, ATM.class, false);
            TableUtils.dropTable(connectionSource, BankAccount.class, false);
            TableUtils.dropTable(connectionSource, CreditCard.class, false);
            TableUtils.dropTable(connectionSource, IdCard.class, false);
            TableUtils.dropTable(connectionSource, License.class, false);
            TableUtils.dropTable(connectionSource, Passport.class, false);
            TableUtils.dropTable(connectionSource, Insurance.class, false);
            TableUtils.dropTable(connectionSource, EmailAccount.class, false);
            TableUtils.dropTable(connectionSource, SocialNetwork.class, false);
            TableUtils.dropTable(connectionSource, BusinessCard.class, false);
            TableUtils.dropTable(connectionSource, Ecommerce.class, false);
            TableUtils.dropTable(connectionSource, WebAccount.class, false);
            TableUtils.dropTable(connectionSource, BusinessInfo.class, false);
            TableUtils.dropTable(connectionSource, GeneralPurpose.class, false);
            TableUtils.dropTable(connectionSource, HealthandHygiene.class, false);
            TableUtils.dropTable(connectionSource, HidePhoto.class, false);
            TableUtils.dropTable(connectionSource, HideMovie.class, false);
            TableUtils.dropTable(connectionSource, AppListInfo.class, false);
            // Recreates every dropped table empty. For example, going from version 1 to 2 ends
            // with all 23 tables present and holding no rows, provided no drop threw.
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            // The error is only printed, so onUpgrade returns normally and the base helper goes on
            // opening the database.
            e.printStackTrace();
        }
    }
}
