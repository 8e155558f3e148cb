/*
 * Plain bean with no logic: five strings and the int idplaylist, each with its own getter and
 * setter. Strings start null and idplaylist starts at 0 until a setter runs, so reading an
 * unfilled instance gives those values rather than an error.
 */
package com.garbeto.onlineapp.models;

public class M3UItem {

    private String itemName;
    private String itemIcon;
    private String itemGroupName;
    private String itemGroupSeason;
    private String itemUrl;
    /**
     * A primitive int, so unlike the string fields it can never be null.
     */
    private int idplaylist;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(String itemIcon) {
        this.itemIcon = itemIcon;
    }

    public String getItemGroupName() {
        return itemGroupName;
    }

    public void setItemGroupName(String itemGroupName) {
        this.itemGroupName = itemGroupName;
    }

    public String getItemGroupSeason() {
        return itemGroupSeason;
    }

    public void setItemGroupSeason(String itemGroupSeason) {
        this.itemGroupSeason = itemGroupSeason;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public int getIdplaylist() {
        return idplaylist;
    }

    public void setIdplaylist(int idplaylist) {
        this.idplaylist = idplaylist;
    }
}
