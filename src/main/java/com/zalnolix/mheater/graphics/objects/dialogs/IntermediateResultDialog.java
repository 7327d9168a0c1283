/*
 * Plays a short reveal animation on a dialog HUD: a full-screen black rectangle fades in, and when
 * that fade-in finishes a beam sprite and the caller's entity are attached and animated at the
 * screen centre. Control passes through modifier listeners rather than direct calls: animate
 * starts the background, the background's fade-in listener calls onBackgroundFaded, and the
 * entity's final scale-down listener calls onDisappear. animate stores the fade-out callback and
 * the entity in fields that these later callbacks read, so they must be set before the background
 * sequence reaches its end.
 */
package com.zalnolix.mheater.graphics.objects.dialogs;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.Properties;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.hud.BaseDialogHud;
import com.zalnolix.mheater.graphics.hud.layout.HudLayout;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * Popup which shows a beam and an entity over a fading background
 *
 */
public class IntermediateResultDialog extends BaseDialogHud {
    /**
     * Run once the shown entity has finished shrinking back, roughly 2.2 s after animate: 0.2 s
     * background fade-in plus the entity's 1.4 + 0.3 + 0.3 s sequence.
     */
    private Runnable whenFadeOut;
    private Entity entityToShow;
    private SpriteFactory spriteFactory;

    public IntermediateResultDialog(SpriteFactory spriteFactory) {
        super(spriteFactory,false);
        this.spriteFactory = spriteFactory;
    }

    /**
     * whenFadeIn may be null and is then skipped; whenFadeOut and entityToShow are only used
     * later, from the modifier callbacks.
     */
    public void animate(Runnable whenFadeIn, Runnable whenFadeOut, Entity entityToShow) {
        this.whenFadeOut = whenFadeOut;
        this.entityToShow = entityToShow;
        createRectangleBackground(whenFadeIn);

    }

    /**
     * Runs at the end of the 0.2 s fade-in, while the background is still at full dimness; the
     * background starts fading out 0.4 s later, before the beam and entity finish.
     */
    private void onBackgroundFaded() {
        // create beam - animation runs once
        RecyclableAdapter<HSprite> beam = createBeam(1);
        // animate entity to show - you can specify duration
        initEntityToShow(1,beam);

        // attach beam and entity to show
        attachChild(beam.get());
        attachChild(entityToShow);
    }

    private RecyclableAdapter<HSprite> createBeam(float duration) {
        RecyclableAdapter<HSprite> beam = spriteFactory.createSprite(R.string.WIN_RECIPE_FORM);
        beam.setPosition(HudLayout.CENTER_X, HudLayout.CENTER_Y);

        // Starting at 0.1 and multiplying by 25 grows the beam to 2.5 over the given duration; it
        // then waits 0.1 s and fades out over 0.6 s.
        final float initialScale = 0.1f;
        beam.setScale(initialScale);
        beam.registerEntityModifier(new SequenceEntityModifier(
                new ScaleModifier(duration, initialScale, initialScale*25),
                new DelayModifier(.1f),
                getTransparentModifier(0.6f)));

        return beam;
    }

    private IEntityModifier getTransparentModifier(float duration) {
        return new ParallelEntityModifier(
                new ColorModifier(duration, Color.WHITE, Color.TRANSPARENT),
                new AlphaModifier(duration, 1,0));
    }

    /**
     * Centred on the beam and scaled relative to its current scale. With a zoom factor of 1 and a
     * starting scale of 1, it springs from 1 to 2.5 in 1.4 s, holds for 0.3 s, then shrinks back
     * to 1 in 0.3 s.
     */
    private void initEntityToShow(float duration, RecyclableAdapter<HSprite> beam) {
        entityToShow.setPosition(beam.getX(),beam.getY());

        final float fromScale = Properties.getZoomFactor()*entityToShow.getScaleX();
        entityToShow.registerEntityModifier(new SequenceEntityModifier(
                new ScaleAtModifier(duration*1.4f, fromScale, 2.5f*Properties.getZoomFactor(),.5f,.5f,EaseElasticOut.getInstance()),
                new DelayModifier(.3f),
                new ScaleAtModifier(duration*.3f, 2.5f*Properties.getZoomFactor(), fromScale ,.5f,.5f, new IEntityModifier.IEntityModifierListener() {
                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                        // The entity is hidden rather than detached before the fade-out callback
                        // runs.
                        pItem.setVisible(false);
                        onDisappear();
                    }
                }, EaseLinear.getInstance())));
    }

    private void onDisappear() {
        whenFadeOut.run();
    }

    /**
     * The sequence is a 0.2 s fade to alpha 0.9, a 0.4 s hold and a 0.4 s fade to 0, so the
     * dimming is gone about 1 s after animate.
     */
    protected void createRectangleBackground(Runnable whenFadeIn) {
        final Rectangle background = new Rectangle(0, 0, Properties.getScreenWidth(),
                Properties.getScreenHeight(), spriteFactory.getVertexBufferObjectManager());
        background.setColor(Color.BLACK);
        background.setAlpha(0f);
        background.setPosition(HudLayout.CENTER_X, HudLayout.CENTER_Y);

        final float maxAlpha = 0.9f;
        final float fadeInTime = 0.2f;
        final float showTime = 0.4f;
        final float fadeOutTime = 0.4f;

        background.registerEntityModifier(new SequenceEntityModifier(
                new AlphaModifier(fadeInTime, 0, maxAlpha, new IEntityModifier.IEntityModifierListener() {
                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                        if(whenFadeIn!=null) {
                            whenFadeIn.run();
                        }
                        // Runs after the caller's fade-in callback, so that callback runs before
                        // the beam and entity are created and attached.
                        onBackgroundFaded();
                    }
                }),
                new DelayModifier(showTime),
                new AlphaModifier(fadeOutTime, maxAlpha, 0){
                    @Override
                    protected void onModifierFinished(IEntity pItem) {
                        super.onModifierFinished(pItem);
                        // The rectangle is left attached but invisible once its alpha reaches 0.
                        pItem.setVisible(false);
                    }
                }
        ));

        attachChild(background);
    }
}
