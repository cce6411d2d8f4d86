/*
 * Pairs a wallet category's display name with an int icon value. The public fields and the
 * lowercase-named accessors read and write the same two values.
 */
package com.lansatia.applock.model.walletModels;

public class WalletTypes  {

    public String walletName;
    public int walletIcon;

    public WalletTypes(String walletName, int walletIcon) {
        this.walletName = walletName;
        this.walletIcon = walletIcon;
    }

    public int getwalletIcon() {
        return walletIcon;
    }

    public String getwalletName() {
        return walletName;
    }

    public void setwalletIcon(int walletIcon) {
        this.walletIcon = walletIcon;
    }

    public void setwalletName(String walletName) {
        this.walletName = walletName;
    }
}
