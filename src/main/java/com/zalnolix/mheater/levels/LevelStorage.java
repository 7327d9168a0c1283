/*
 * Gives static, process-wide access to the worlds held in LevelStorageFull.worlds, together with
 * the index of the selected world. Callers look up worlds by index or by id.
 * updateWorldsStatistics counts purchased and locked worlds from the Statistics singleton and
 * writes the totals back to it.
 */
package com.zalnolix.mheater.levels;

import com.zalnolix.mheater.Statistics;
import com.zalnolix.mheater.levels.world.World;

public class LevelStorage {

    /**
     * Shared by every caller. setIndexOfCurrentWorld stores any value without checking it, so
     * getCurrentWorld throws later if the index is out of range.
     */
    private static int indexOfCurrentWorld = 0;


    public static final String RUSSIAN_TABLE_FIRST = "russianTableFirst";
    public static final String EUROPEAN_TABLE = "europeanTable";
    public static final String RUSSIAN_TABLE_SECOND = "russianTableSecond";
    public static final String CHRISTMAS_TABLE = "christmasTable";
    public static final String SPRING_TABLE = "springTable";
    public static final String DESSERT_TABLE = "dessertTable";
    public static final String BIRTHDAY_TABLE = "birthdayTable";
    public static final String FULL_VERSION = "fullVersion";

    public static World[] getWorlds() {
        return LevelStorageFull.worlds;
    }

    public static int getWorldsCount() {
        return getWorlds().length;
    }

    /**
     * Return index of current selected world
     */
    public static int getIndexOfCurrentWorld() {
        return indexOfCurrentWorld;
    }

    public static void setIndexOfCurrentWorld(int worldIndex) {
        indexOfCurrentWorld = worldIndex;
    }

    public static World getCurrentWorld() {
        return getWorlds()[indexOfCurrentWorld];
    }

    public static World getWorld(int worldIndex) {
        return getWorlds()[worldIndex];
    }

    /**
     * Scans the worlds in order and returns the first index whose id equals the argument, or -1 if
     * none matches.
     */
    public static int getWorldIndexById(String ID) {
        for (int i = 0; i < getWorldsCount(); i++) {
            if (getWorlds()[i].getID().equals(ID)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Example: with 5 worlds, 3 purchased and 1 not enabled, and isVkPosted true, the results are
     * bought 2, unlocked for free 1 and locked 1.
     */
    public static void updateWorldsStatistics(){
        int lockedTablesCount = 0;
        int boughtTablesCount = 0;
        int unlocked4FreeTablesCount = 0;

        for (int i = 0; i <getWorlds().length; i++) {
            if(Statistics.getInstance().isWorldPurchased(i)){
                boughtTablesCount++;
            }
            if(!Statistics.getInstance().isWorldEnabled(i)){
                lockedTablesCount++;
            }
        }

        // When isVkPosted is true, one world counted as bought is moved to the free-unlock count.
        if (Statistics.getInstance().isVkPosted()){
            boughtTablesCount -= 1;
            unlocked4FreeTablesCount += 1;
        }

        Statistics.getInstance().setBoughtTablesCount(boughtTablesCount);
        Statistics.getInstance().setLockedTablesCount(lockedTablesCount);
        Statistics.getInstance().setUnlocked4FreeTablesCount(unlocked4FreeTablesCount);

    }
}
