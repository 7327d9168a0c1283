/*
 * Builds analytics events for the game's screens, dialogs, levels and purchases and passes each
 * one to handleEventsWithParams, which is inherited from BaseFlurryHelper. Every public method
 * starts a new HashMap of string parameters and fills it with the three table counters from the
 * Statistics singleton. It then adds values specific to the event, taken from caller arguments or
 * read from the current world and level in LevelStorage, and sends the map under a fixed event
 * name. The class keeps no state between calls, so every value reflects Statistics and
 * LevelStorage at the moment of the call. Calling a method before or after a state change, such as
 * a purchase or a reset, changes what gets reported.
 */
package com.zalnolix.mheater;

import com.zalnolix.mheater.levels.LevelStorage;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static constants and static methods, so callers never create an instance. Each method
 * builds its own map, so two events never share or change each other's parameters.
 */
public class FlurryHelper extends BaseFlurryHelper {
    /**
     * Parameter key for the result of getLockedTablesCount, converted with String.valueOf. Every
     * event method in this class adds this key, together with TABLES_BOUGHT and
     * TABLES_UNLOCKED_4_FREE.
     */
    public static final String TABLES_LOCKED = "TablesLocked";
    /**
     * Parameter key for getBoughtTablesCount. It is read when the event fires, so a purchase event
     * reports whatever count Statistics holds at that moment.
     */
    public static final String TABLES_BOUGHT = "TablesBought";
    /**
     * Parameter key for getUnlocked4FreeTablesCount, read from Statistics at call time like the
     * other two counters.
     */
    public static final String TABLES_UNLOCKED_4_FREE = "TablesUnlocked4Free";
    /**
     * Filled in two ways: from the caller's tableID argument in the purchase and post events, or
     * from LevelStorage.getCurrentWorld().getID() in onTableViewed and onGameContinue.
     */
    public static final String TABLE_ID = "TableID";
    /**
     * Holds the negation of isWorldEnabled for the current world index, so the text "true" means
     * Statistics reports that world as not enabled.
     */
    public static final String IS_LOCKED = "IsLocked";
    /**
     * Screen name passed in by the caller; this class never derives it from game state.
     */
    public static final String ACTIVE_SCREEN = "ActiveScreen";
    /**
     * Caller-supplied referrer. Only the purchase success/fail, post success/fail and full-version
     * success/fail events add it.
     */
    public static final String URI_REFERRER = "UriReferrer";

    /**
     * Caller-supplied identifier used only by the three post publication events.
     */
    public static final String SOCIAL_NET_ID = "SocialNetID";
    /**
     * Composite key built with the format "%s_%02d": the world ID, an underscore, then the level
     * number padded to at least two digits. For example, world "A" and level 7 give "A_07", level
     * 12 gives "A_12", and level 123 gives "A_123".
     */
    public static final String LEVEL_ID = "LevelID";
    /**
     * Result of Statistics.isLevelPassed for the current world index and the level index, as read
     * when the event is built.
     */
    public static final String HAS_BEEN_COMPLETED = "HasBeenCompleted";
    /**
     * Carries getSoundEnabled, even though the key is named after music.
     */
    public static final String MUSIC_STATE = "MusicState";
    /**
     * Carries getRecipeSoundEnabled.
     */
    public static final String VOICE_STATE = "VoiceState";

    /**
     * Caller-supplied animation identifier for the played and skipped animation events.
     */
    public static final String ANIMATION_ID = "AnimationID";
    /**
     * Caller-supplied identifier for onCrossLinkClicked.
     */
    public static final String LINK_ID = "LinkID";

    //======================================== Market Screen Lifetime Events ================================================

    public static void onMarketOpened() {
        // The market opened event sends only the three table counters. Because the map is a
        // HashMap, the order of the keys is not kept.
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        // Passes the event name and the filled map to the inherited method; what happens after
        // that is handled there.
        handleEventsWithParams("MarketOpened", params);
    }

    /**
     * Same parameters as onMarketOpened. Only the event name differs, so the two events can be
     * compared counter for counter.
     */
    public static void onMarketClosed() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("MarketClosed", params);
    }

    /**
     * Describes the table the player is looking at by reading the current world from LevelStorage.
     * A current world must therefore be set before this is called.
     */
    public static void onTableViewed() {
        Map<String, String> params = new HashMap<String, String>();
        // The world's getID value is used directly as the table identifier.
        params.put(TABLE_ID, LevelStorage.getCurrentWorld().getID());
        // Trace: if getIndexOfCurrentWorld returns 2 and isWorldEnabled(2) is false, the ! turns
        // it into true and the value stored is "true".
        params.put(IS_LOCKED, String.valueOf(!Statistics.getInstance().isWorldEnabled(LevelStorage.getIndexOfCurrentWorld())));
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("TableViewed", params);
    }

    /**
     * Uses the caller's tableID rather than the current world, so the reported table can differ
     * from the last one viewed.
     */
    public static void onTablePurchaseAttempt(String tableID, String activeScreen) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLE_ID, tableID);
        params.put(ACTIVE_SCREEN, activeScreen);
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("TablePurchaseAttempt", params);
    }

    /**
     * Same keys as the purchase attempt, plus URI_REFERRER. If Statistics already counts the new
     * purchase when this runs, TABLES_BOUGHT includes it; otherwise it shows the count before the
     * purchase.
     */
    public static void onTablePurchaseSuccess(String tableID, String activeScreen, String uriReferrer) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLE_ID, tableID);
        params.put(ACTIVE_SCREEN, activeScreen);
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));
        // HashMap accepts null values, so a null uriReferrer is stored as a null entry rather than
        // being left out.
        params.put(URI_REFERRER, uriReferrer);

        handleEventsWithParams("TablePurchaseSuccess", params);
    }

    /**
     * Unlike the attempt and success events, this one adds no TABLE_ID key. Only the screen, the
     * counters and the referrer are sent.
     */
    public static void onTablePurchaseFail(String activeScreen, String uriReferrer) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(ACTIVE_SCREEN, activeScreen);
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));
        params.put(URI_REFERRER, uriReferrer);

        handleEventsWithParams("TablePurchaseFail", params);
    }

    /**
     * Records which table is being shared and on which network, along with the counters at the
     * time of the attempt.
     */
    public static void onPostPublicationAttempt(String tableID, String socialNetID) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLE_ID, tableID);
        params.put(SOCIAL_NET_ID, socialNetID);
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("PostPublicationAttempt", params);
    }

    /**
     * Same keys as the post attempt, plus the caller's referrer.
     */
    public static void onPostPublicationSuccess(String tableID, String socialNetID, String uriReferrer) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLE_ID, tableID);
        params.put(SOCIAL_NET_ID, socialNetID);
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));
        params.put(URI_REFERRER, uriReferrer);

        handleEventsWithParams("PostPublicationSuccess", params);
    }

    /**
     * Carries no TABLE_ID, only the network, the counters and the referrer, which matches the
     * shape of onTablePurchaseFail.
     */
    public static void onPostPublicationFail(String socialNetID, String uriReferrer) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(SOCIAL_NET_ID, socialNetID);
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));
        params.put(URI_REFERRER, uriReferrer);

        handleEventsWithParams("PostPublicationFail", params);
    }

    //================================== Play Screen Lifetime Events ============================================

    public static void onLevelStart(int levelID) {
        // The caller's levelID is used twice: as the number in LEVEL_ID and as the level index
        // passed to isLevelPassed. The world comes from LevelStorage, not from an argument.
        Map<String, String> params = new HashMap<String, String>();
        // Example: current world ID "A" and levelID 3 give "A_03". A negative level still formats,
        // so -5 gives "A_-5".
        params.put(LEVEL_ID, String.format("%s_%02d", LevelStorage.getCurrentWorld().getID(), levelID));
        // Checks the current world index and levelID together. If levelID does not index that
        // world's levels, the result depends on what isLevelPassed does with it.
        params.put(HAS_BEEN_COMPLETED, String.valueOf(Statistics.getInstance().isLevelPassed(LevelStorage.getIndexOfCurrentWorld(), levelID)));
        // Sends the sound and recipe-sound settings with each level event, so reports can be split
        // by audio setting.
        params.put(MUSIC_STATE, String.valueOf(Statistics.getInstance().getSoundEnabled()));
        params.put(VOICE_STATE, String.valueOf(Statistics.getInstance().getRecipeSoundEnabled()));
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("LevelStart", params);
    }

    /**
     * Builds exactly the same parameters as onLevelStart and differs only in the event name.
     * HAS_BEEN_COMPLETED reflects this win only if Statistics marked the level as passed before
     * this call.
     */
    public static void onLevelWin(int levelID) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(LEVEL_ID, String.format("%s_%02d", LevelStorage.getCurrentWorld().getID(), levelID));
        params.put(HAS_BEEN_COMPLETED, String.valueOf(Statistics.getInstance().isLevelPassed(LevelStorage.getIndexOfCurrentWorld(), levelID)));
        params.put(MUSIC_STATE, String.valueOf(Statistics.getInstance().getSoundEnabled()));
        params.put(VOICE_STATE, String.valueOf(Statistics.getInstance().getRecipeSoundEnabled()));
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("LevelWin", params);
    }

    /**
     * Same parameters as onLevelStart. Because a loss need not change isLevelPassed,
     * HAS_BEEN_COMPLETED shows any earlier completion of the level.
     */
    public static void onLevelLose(int levelID) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(LEVEL_ID, String.format("%s_%02d", LevelStorage.getCurrentWorld().getID(), levelID));
        params.put(HAS_BEEN_COMPLETED, String.valueOf(Statistics.getInstance().isLevelPassed(LevelStorage.getIndexOfCurrentWorld(), levelID)));
        params.put(MUSIC_STATE, String.valueOf(Statistics.getInstance().getSoundEnabled()));
        params.put(VOICE_STATE, String.valueOf(Statistics.getInstance().getRecipeSoundEnabled()));
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("LevelLose", params);
    }

    /**
     * Same parameters as onLevelStart, sent under the event name LevelRetry.
     */
    public static void onLevelRetry(int levelID) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(LEVEL_ID, String.format("%s_%02d", LevelStorage.getCurrentWorld().getID(), levelID));
        params.put(HAS_BEEN_COMPLETED, String.valueOf(Statistics.getInstance().isLevelPassed(LevelStorage.getIndexOfCurrentWorld(), levelID)));
        params.put(MUSIC_STATE, String.valueOf(Statistics.getInstance().getSoundEnabled()));
        params.put(VOICE_STATE, String.valueOf(Statistics.getInstance().getRecipeSoundEnabled()));
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("LevelRetry", params);
    }

    public static void onRecipeShown() {
        // Takes no level argument. The level comes from getIndexOfCurrentLevel on the current
        // world, so the world must have a current level set when this is called.
        Map<String, String> params = new HashMap<String, String>();
        // The same current-level index feeds both the padded number in LEVEL_ID and the
        // isLevelPassed lookup, so the two always refer to the same level.
        params.put(LEVEL_ID, String.format("%s_%02d",
                LevelStorage.getCurrentWorld().getID(),
                LevelStorage.getCurrentWorld().getIndexOfCurrentLevel()));
        // The world index comes from LevelStorage while the level index comes from the world
        // object, and both are read at call time.
        params.put(HAS_BEEN_COMPLETED, String.valueOf(Statistics.getInstance().isLevelPassed(LevelStorage.getIndexOfCurrentWorld(),
                LevelStorage.getCurrentWorld().getIndexOfCurrentLevel())));
        params.put(MUSIC_STATE, String.valueOf(Statistics.getInstance().getSoundEnabled()));
        params.put(VOICE_STATE, String.valueOf(Statistics.getInstance().getRecipeSoundEnabled()));
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("RecipeShown", params);
    }

    public static void onLevelPaused() {
        // Same derivation as onRecipeShown: the world ID and current level index of the active
        // world, with completion looked up for that pair.
        Map<String, String> params = new HashMap<String, String>();
        params.put(LEVEL_ID, String.format("%s_%02d",
                LevelStorage.getCurrentWorld().getID(),
                LevelStorage.getCurrentWorld().getIndexOfCurrentLevel()));
        params.put(HAS_BEEN_COMPLETED, String.valueOf(Statistics.getInstance().isLevelPassed(LevelStorage.getIndexOfCurrentWorld(),
                LevelStorage.getCurrentWorld().getIndexOfCurrentLevel())));
        params.put(MUSIC_STATE, String.valueOf(Statistics.getInstance().getSoundEnabled()));
        params.put(VOICE_STATE, String.valueOf(Statistics.getInstance().getRecipeSoundEnabled()));
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("LevelPaused", params);
    }

    public static void onLevelContinued() {
        // Same parameters as onLevelPaused, so a paused/continued pair reports the same LEVEL_ID
        // as long as the current level does not change in between.
        Map<String, String> params = new HashMap<String, String>();
        params.put(LEVEL_ID, String.format("%s_%02d",
                LevelStorage.getCurrentWorld().getID(), LevelStorage.getCurrentWorld().getIndexOfCurrentLevel()));
        params.put(HAS_BEEN_COMPLETED, String.valueOf(Statistics.getInstance().isLevelPassed(LevelStorage.getIndexOfCurrentWorld(),
                LevelStorage.getCurrentWorld().getIndexOfCurrentLevel())));
        params.put(MUSIC_STATE, String.valueOf(Statistics.getInstance().getSoundEnabled()));
        params.put(VOICE_STATE, String.valueOf(Statistics.getInstance().getRecipeSoundEnabled()));
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("LevelContinued", params);
    }

    public static void onLevelExit() {
        // Same level-derived parameters as onLevelPaused, sent when leaving a level under the
        // event name LevelExit.
        Map<String, String> params = new HashMap<String, String>();
        params.put(LEVEL_ID, String.format("%s_%02d",
                LevelStorage.getCurrentWorld().getID(), LevelStorage.getCurrentWorld().getIndexOfCurrentLevel()));
        params.put(HAS_BEEN_COMPLETED, String.valueOf(Statistics.getInstance().isLevelPassed(LevelStorage.getIndexOfCurrentWorld(),
                LevelStorage.getCurrentWorld().getIndexOfCurrentLevel())));
        params.put(MUSIC_STATE, String.valueOf(Statistics.getInstance().getSoundEnabled()));
        params.put(VOICE_STATE, String.valueOf(Statistics.getInstance().getRecipeSoundEnabled()));
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("LevelExit", params);
    }

    public static void onSoundOption(String activeScreenName) {
        // No level key here. Both audio settings are read when the event is built, so calling this
        // after a toggle reports the new state and calling it before reports the old one.
        Map<String, String> params = new HashMap<String, String>();
        params.put(ACTIVE_SCREEN, activeScreenName);
        params.put(MUSIC_STATE, String.valueOf(Statistics.getInstance().getSoundEnabled()));
        params.put(VOICE_STATE, String.valueOf(Statistics.getInstance().getRecipeSoundEnabled()));
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("SoundOption", params);
    }

    /**
     * Builds the same parameters as onSoundOption but sends them under the event name
     * "SoundRecipeOption", so analytics sees that name rather than the method's name.
     */
    public static void onVoiceOption(String activeScreen) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(ACTIVE_SCREEN, activeScreen);
        params.put(MUSIC_STATE, String.valueOf(Statistics.getInstance().getSoundEnabled()));
        params.put(VOICE_STATE, String.valueOf(Statistics.getInstance().getRecipeSoundEnabled()));
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("SoundRecipeOption", params);
    }

    /**
     * Pairs the caller's link identifier with the screen it was clicked on, plus the counters.
     */
    public static void onCrossLinkClicked(String linkID, String activeScreen) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(LINK_ID, linkID);
        params.put(ACTIVE_SCREEN, activeScreen);
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("CrossLinkClicked", params);
    }

    //===================================================== Light Version Events ===================================================

    public static void onFullVersionPurchaseAttempt() {
        // Sends only the three counters at the time of the attempt, with no screen or referrer.
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("FullVersionPurchaseAttempt", params);
    }

    /**
     * Adds the caller's referrer to the counters. The counters show whatever Statistics holds at
     * this moment, whether or not the full version has been applied yet.
     */
    public static void onFullVersionPurchaseSuccess(String uriReferrer) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));
        params.put(URI_REFERRER, uriReferrer);

        handleEventsWithParams("FullVersionPurchaseSuccess", params);
    }

    /**
     * Same keys as the success event, sent under the event name FullVersionPurchaseFail.
     */
    public static void onFullVersionPurchaseFail(String uriReferrer) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));
        params.put(URI_REFERRER, uriReferrer);

        handleEventsWithParams("FullVersionPurchaseFail", params);
    }

    //================================================================ Common Events =====================================================

    public static void onGameStart() {
        // Sends only the counters, so it needs no current world and can run before one is chosen
        // in LevelStorage.
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("GameStart", params);
    }

    /**
     * Unlike onGameStart, this reads LevelStorage.getCurrentWorld(), so a current world must
     * already be available when it is called.
     */
    public static void onGameContinue() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLE_ID, LevelStorage.getCurrentWorld().getID());
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("GameContinue", params);
    }

    /**
     * Counters only. This event and the three exit dialog events below build the same map and
     * differ only by name.
     */
    public static void onGameExitButtonPressed() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("GameExitButtonPressed", params);
    }

    /**
     * Counters only, sent when the exit dialog appears.
     */
    public static void onGameExitDialogShown() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("GameExitDialogShown", params);
    }

    /**
     * Counters only, sent under the event name GameExitDialogYes.
     */
    public static void onGameExitDialogYes() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("GameExitDialogYes", params);
    }

    /**
     * Counters only, sent under the event name GameExitDialogNo.
     */
    public static void onGameExitDialogNo() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("GameExitDialogNo", params);
    }

    /**
     * Counters only. The values show progress before any reset, because this event comes from the
     * dialog being shown.
     */
    public static void onProgressResetDialogShown() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("ProgressResetDialogShown", params);
    }

    /**
     * If progress is reset before this call, the counters show the state after the reset; if this
     * is called first, they show the state before it.
     */
    public static void onProgressResetDialogYes() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("ProgressResetDialogYes", params);
    }

    /**
     * Counters only. Since no reset follows a "no", the values match those of the shown event
     * unless something else changed in between.
     */
    public static void onProgressResetDialogNo() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("ProgressResetDialogNo", params);
    }

    /**
     * Counters only, sent under the event name CreditsEntered.
     */
    public static void onCreditsEntered() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("CreditsEntered", params);
    }

    /**
     * Counters only. This event and the three rate dialog choice events below share the same map
     * shape.
     */
    public static void onRateDialogShown() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("RateDialogShown", params);
    }

    /**
     * Counters only, sent under the event name RateDialogRate.
     */
    public static void onRateDialogRate() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("RateDialogRate", params);
    }

    /**
     * Counters only, sent under the event name RateDialogLater.
     */
    public static void onRateDialogLater() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("RateDialogLater", params);
    }

    /**
     * Counters only, sent under the event name RateDialogNever.
     */
    public static void onRateDialogNever() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("RateDialogNever", params);
    }

    /**
     * Adds the caller's animation identifier to the counters. A null identifier is stored as a
     * null map value.
     */
    public static void onAnimationPlayed(String animationID) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(ANIMATION_ID, animationID);
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("AnimationPlayed", params);
    }

    /**
     * Same keys as onAnimationPlayed, sent under the event name AnimationSkipped.
     */
    public static void onAnimationSkipped(String animationID) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(ANIMATION_ID, animationID);
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("AnimationSkipped", params);
    }

    //================================================================= Update Dialog Events ==============================================

    public static void onUpdateDialogShown() {
        // Counters only. The update dialog events differ only by event name.
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("UpdateDialogShown", params);
    }

    /**
     * Counters only, sent under the event name UpdateDialogYes.
     */
    public static void onUpdateDialogYes() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("UpdateDialogYes", params);
    }

    /**
     * Counters only, sent under the event name UpdateDialogNo.
     */
    public static void onUpdateDialogNo() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(TABLES_LOCKED, String.valueOf(Statistics.getInstance().getLockedTablesCount()));
        params.put(TABLES_BOUGHT, String.valueOf(Statistics.getInstance().getBoughtTablesCount()));
        params.put(TABLES_UNLOCKED_4_FREE, String.valueOf(Statistics.getInstance().getUnlocked4FreeTablesCount()));

        handleEventsWithParams("UpdateDialogNo", params);
    }
}
