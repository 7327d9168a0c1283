/*
 * Tutorial overlay for the game screen, with a back button, a centred form with instruction text,
 * and a finger sprite that repeatedly demonstrates a swipe. The background is transparent so the
 * game stays visible beneath it. The finger loops through fade-in, pause, a move toward the screen
 * centre, pause, fade-out and pause, then returns to its start point for the next pass.
 */
package com.zalnolix.mheater.graphics.hud;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.Properties;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.Graphics;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.hud.layout.HudLayout;
import com.zalnolix.mheater.graphics.hud.layout.StudyLayout;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.modifier.ease.EaseExponentialOut;
import org.andengine.util.modifier.ease.EaseLinear;

public class GameSceneStudyHud extends BaseDialogHud{

    /**
     * The finger must be positioned before getFingerModifier runs, because that method captures
     * the finger's current position as the move's start and the restore point.
     */
    private RecyclableAdapter<HSprite> finger, form;
    /**
     * One loop pass lasts 0.4 + 0.3 + 1.2 + 0.3 + 0.2 + 0.3 = 2.7 seconds, built from these
     * durations.
     */
    public static final float MOVE_DURATION = 1.2f;
    public static final float DELAY_DURATION = 0.3f;
    public static final float HIDE_FINGER_DURATION = 0.2f;
    public static final float SHOW_FINGER_DURATION = 0.4f;

    public GameSceneStudyHud(SpriteFactory spriteFactory) {
        super(spriteFactory);
        // Zero alpha lets the game scene show through the overlay.
        setBackgroundAlpha(0);

        RecyclableAdapter<ButtonSprite> exitButton = createTopLeftButton(R.string.COMMON_BACK_BUTTON, Events.BACK_BUTTON);
        exitButton.get().setUserData(Graphics.STUDY_SCENE);
        registerButton(exitButton.get());

        setTag(Graphics.STUDY_SCENE);

        attachStudyFinger();
    }

    private void attachStudyFinger(){
        finger = spriteFactory.createSprite(R.string.STUDY_FINGER);
        finger.get().setPosition(StudyLayout.FINGER_X, StudyLayout.FINGER_Y);
        finger.get().setZIndex(1000);
        // Hidden until the fade-in's start handler makes it visible, so it does not flash at full
        // opacity before the first pass.
        finger.get().setVisible(false);

        finger.get().registerEntityModifier(getFingerModifier());

        form = spriteFactory.createSprite(R.string.STUDY_FORM);
        // Horizontally centred and placed at 20% of the screen height.
        form.get().setPosition(HudLayout.CENTER_X, 0.2f * Properties.getScreenHeight());
        form.get().setZIndex(1000);

        form.get().attachChild(getStudyText(form));

        attachChild(finger.get());
        attachChild(form.get());
        // Applies the z-index of 1000 given to both sprites so they draw above the other children.
        sortChildren();
    }

    public Text getStudyText(RecyclableAdapter<HSprite> form){
        Text studyText = spriteFactory.createText(SpriteFactory.STUDY_FONT, R.string.STUDY_TEXT);
        studyText.setHorizontalAlign(HorizontalAlign.CENTER);
        // Coordinates are local to the form, which puts the text at the form's centre.
        studyText.setPosition(0.5f * form.get().getWidth(), form.get().getHeight() * 0.5f);
        return studyText;
    }


    /**
     * LoopEntityModifier with no count repeats the sequence without end, and the modifier stays on
     * the finger for the hud's lifetime.
     */
    public IEntityModifier getFingerModifier() {
        final float oldX = finger.get().getX();
        final float oldY = finger.get().getY();

        return new LoopEntityModifier(new SequenceEntityModifier(
                new FadeInModifier(SHOW_FINGER_DURATION, EaseExponentialOut.getInstance()) {
                    @Override
                    protected void onModifierStarted(IEntity pItem) {
                        super.onModifierStarted(pItem);
                        // Visibility is turned on as the fade begins, after being off since
                        // attachStudyFinger or the previous pass.
                        finger.get().setVisible(true);
                    }
                },
                new DelayModifier(DELAY_DURATION),
                new MoveModifier(MOVE_DURATION, finger.get().getX(), finger.get().getY(), HudLayout.CENTER_X*0.75f, HudLayout.CENTER_Y*0.75f, EaseLinear.getInstance()),
                new DelayModifier(DELAY_DURATION),
                new AlphaModifier(HIDE_FINGER_DURATION, 1f, 0f, EaseLinear.getInstance()){
                    @Override
                    protected void onModifierFinished(IEntity pItem) {
                        super.onModifierFinished(pItem);
                        finger.get().setVisible(false);
                        // Hiding the finger and moving it back to the captured start means the
                        // next pass fades in at the start point rather than at the move's end, 75%
                        // of the centre coordinates.
                        finger.get().setPosition(oldX, oldY);
                    }
                },
                new DelayModifier(DELAY_DURATION)));
    }


}
