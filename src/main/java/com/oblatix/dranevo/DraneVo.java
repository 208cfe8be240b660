package com.oblatix.dranevo;

/**
 * Process-wide switches of the data layer, set once at start (CustomApplication.initDataSource).
 */
public class DraneVo {

    /**
     * Logs database opens and each DAO query through Logger.
     */
    public static boolean loggable = false;

    /**
     * Lets the DAOs keep rows in memory and answer reads from there.
     */
    public static boolean memoryCache = false;
}
