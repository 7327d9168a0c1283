/*
 * Shows an end-of-level overlay: animate stores the callbacks and content, then fades in a
 * full-screen black rectangle. When that fade ends it runs the caller's afterFadeIn, then builds a
 * growing, spinning beam, an optional burst of stars, the given entity and an optional caption
 * plate. Touches on the rectangle go to the listener passed to setListeners, and a Timer delivers
 * a synthetic touch to the Events object after ten seconds. hide cancels that timer and runs
 * afterFadeOut at most once, so animate must be called before hide.
 */
package com.zalnolix.mheater.graphics.hud;

import android.view.MotionEvent;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.Properties;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.hud.layout.HudLayout;
import com.zalnolix.mheater.graphics.hud.layout.ResultHudLayout;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseElasticOut;

public class LevelEndHud extends BaseDialogHud  {

    /**
     * Seconds for the beam's growth and for the entity's elastic scale, which both start together
     * in onBackgroundFaded.
     */
    private static final float DURATION = 0.7f;
    /**
     * Largest share of the plate width the caption text may take before it is scaled down.
     */
    private static final float TEXT_X_FACTOR = 0.9f;
    /**
     * Target star sizes: index 2 is used for the inner ring and the corners, index 1 for the
     * middle ring and the sides, and every other star picks one at random.
     */
    private static final float[] STAR_SCALES = {0.4f, 0.6f, 0.8f};
    private SpriteFactory spriteFactory;
    private boolean beamShowed;
    /**
     * When true the shown entity gets an elastic scale animation; otherwise it keeps its current
     * scale.
     */
    private boolean scale;
    /**
     * Sprite id passed to the factory for every star; it comes from the constructor's texture
     * argument.
     */
    private int starId;
    private String resultName;
    private Entity entityToShow;
    private Runnable afterFadeOut;
    /**
     * Set by setListeners and null until then, in which case background touches are consumed but
     * forwarded nowhere.
     */
    private IOnSceneTouchListener iOnSceneTouchListener = null;
    /**
     * Volatile and checked inside the synchronized onFinish, so afterFadeOut runs once even when
     * hide is reached from more than one thread.
     */
    private  volatile  boolean isFinished = false;
    /**
     * Cancelled in hide, after which it cannot schedule again, so animate must not follow hide on
     * the same instance.
     */
    private Timer timer;

    public LevelEndHud(SpriteFactory spriteFactory, int sceneTag, boolean beamShowed, boolean scale, int texture) {
        super(spriteFactory, false);
        this.spriteFactory = spriteFactory;
        this.beamShowed = beamShowed;
        this.scale = scale;
        this.starId = texture;
        timer = new Timer();
        setTag(sceneTag);
    }

    public void animate(Runnable afterFadeIn, Runnable afterFadeOut, Entity entityToShow, final Events events, String resultName) {

        this.afterFadeOut = afterFadeOut;
        this.entityToShow = entityToShow;
        this.resultName = resultName;
        // Everything else is built later, from the fade's finish callback, so the beam and stars
        // appear only once the screen is dark.
        createRectangleBackground(afterFadeIn);

        // Send a synthetic touch event to the listener after 10 seconds
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own background thread, not the engine thread, and calls the
                // events argument directly instead of going through the background's listener
                // field.
                events.onSceneTouchEvent(LevelEndHud.this, TouchEvent.obtain(1, 1, MotionEvent.ACTION_UP, -1, MotionEvent.obtain(1, 1, MotionEvent.ACTION_UP, 11, 1, 1)));
            }
        }, 10000);
    }

    private void onBackgroundFaded() {
        RecyclableAdapter<HSprite> beam = createBeam(DURATION);

        // A hidden beam is still created and still serves as the position anchor for the entity.
        if (!beamShowed){
            beam.setVisible(false);
        }
        initEntityToShow(DURATION, beam);
        attachChild(beam.get());
        // Children are attached in this order: beam, stars, entity, caption, so each later one is
        // drawn over the earlier ones.
        if (beamShowed){
            showStarSet(30);
        }
        attachChild(entityToShow);
        if (resultName != null){
            RecyclableAdapter<HSprite> resultCaption = createResultCaption();
            attachChild(resultCaption.get());
        }
    }

    /**
     * Recurses down to zero before creating its own star, so a call with count n builds n+1 stars,
     * attached from count 0 upward; showStarSet(30) makes 31 stars and nests 31 calls deep.
     */
    private void showStarSet(int count) {
        Random random = new Random();
        if (count > 0){
            showStarSet(count - 1);
        }
        float beginScale = 0.1f;
        RecyclableAdapter<HSprite> star = spriteFactory.createSprite(starId);
        float starScale = STAR_SCALES[random.nextInt(STAR_SCALES.length)];
        // Random default position and, from the line above, a random scale; nextInt needs a screen
        // of at least one pixel on each axis. Counts 5, 10, 15 and 18 and above keep both random
        // values.
        star.setPosition(random.nextInt((int)Properties.getActualScreenWidth()), random.nextInt((int)Properties.getActualScreenHeight()));
        // Example: on an 800 by 480 screen, count 3 lands at (400, 384) with scale 0.8; count 0
        // keeps its random spot but is still scaled to 0.8.
        if (count < 5){
            starScale = STAR_SCALES[2];
            switch (count){
                case 1:
                    star.setPosition(Properties.getActualScreenWidth()*0.8f, Properties.getActualScreenHeight() * 0.5f);
                    break;
                case 2:
                    star.setPosition(Properties.getActualScreenWidth() * 0.2f, Properties.getActualScreenHeight() * 0.5f);
                    break;
                case 3:
                    star.setPosition(Properties.getActualScreenWidth() * 0.5f, Properties.getActualScreenHeight() * 0.8f);
                    break;
                case 4:
                    star.setPosition(Properties.getActualScreenWidth() * 0.5f, Properties.getActualScreenHeight() * 0.2f);
                    break;
                default:break;
            }
        } else if (count > 5 && count < 10){
            starScale = STAR_SCALES[1];
            switch (count){
                case 6:
                    star.setPosition(Properties.getActualScreenWidth() * 0.7f, Properties.getActualScreenHeight() * 0.7f);
                    break;
                case 7:
                    star.setPosition(Properties.getActualScreenWidth() * 0.7f, Properties.getActualScreenHeight() * 0.3f);
                    break;
                case 8:
                    star.setPosition(Properties.getActualScreenWidth() * 0.3f, Properties.getActualScreenHeight() * 0.3f);
                    break;
                case 9:
                    star.setPosition(Properties.getActualScreenWidth() *0.3f, Properties.getActualScreenHeight() * 0.7f);
                    break;
                default:break;
            }
        } else if (count > 10 && count < 15){
            starScale = STAR_SCALES[2];
            switch (count){
                case 11:
                    star.setPosition(Properties.getActualScreenWidth() * 0.9f, Properties.getActualScreenHeight() * 0.9f);
                    break;
                case 12:
                    star.setPosition(Properties.getActualScreenWidth() * 0.1f, Properties.getActualScreenHeight() * 0.9f);
                    break;
                case 13:
                    star.setPosition(Properties.getActualScreenWidth() * 0.1f, Properties.getActualScreenHeight() * 0.1f);
                    break;
                case 14:
                    star.setPosition(Properties.getActualScreenWidth() * 0.9f, Properties.getActualScreenHeight() * 0.1f);
                    break;
                default:break;
            }
        } else if(count > 15 && count < 18){
            starScale = STAR_SCALES[1];
            switch (count){
                case 16:
                    star.setPosition(Properties.getActualScreenWidth() * 0.95f, Properties.getActualScreenHeight() * 0.5f);
                    break;
                case 17:
                    star.setPosition(Properties.getActualScreenWidth() * 0.05f, Properties.getActualScreenHeight() * 0.5f);
                    break;
                default:break;
            }
        }
        star.setScale(beginScale);
        // Each star grows elastically from 0.1 to its target over ten seconds, then shrinks to
        // zero in 0.2 seconds.
        star.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(10, beginScale, starScale, EaseElasticOut.getInstance()),
                new ScaleModifier(0.2f, starScale, 0)));
        attachChild(star.get());
    }

    private RecyclableAdapter<HSprite> createResultCaption() {
        RecyclableAdapter<HSprite> resultPlate = spriteFactory.createSprite(R.string.DIALOG_SMALL_FORM);
        Text text = spriteFactory.createText(SpriteFactory.DIALOG_MEDIUM_FONT, resultName);
        // Example: a 200-wide plate and 300-wide text give 200*0.9/300 = 0.6, so the text shrinks
        // to 180; text narrower than 180 gives a factor of 1 or more and keeps its full size.
        float factor = resultPlate.getWidth() * TEXT_X_FACTOR / text.getWidth();
        if (factor < 1){
            text.setScale(factor);
        }
        // Half the plate's size is its centre in the plate's own coordinates, because the text is
        // attached to the plate.
        text.setPosition(resultPlate.getWidth() / 2, resultPlate.getHeight() / 2);

        resultPlate.attachChild(text);
        resultPlate.setPosition(HudLayout.CENTER_X, HudLayout.CENTER_Y * 1.8f);
        return resultPlate;
    }

    private RecyclableAdapter<HSprite> createBeam(float duration) {
        RecyclableAdapter<HSprite> beam = spriteFactory.createSprite(R.string.WIN_RECIPE_FORM);
        beam.setPosition(HudLayout.CENTER_X, HudLayout.CENTER_Y);
        beam.setScale(0.1f);
        // Grows from 0.1 to 2.5 over duration, then turns once every ten seconds without end; the
        // rotation loop starts only after the growth finishes.
        beam.registerEntityModifier(new SequenceEntityModifier(
                new ScaleModifier(duration, 0.1f, 2.5f),
                new LoopEntityModifier(new RotationModifier(10, 0, 360))));
        return beam;
    }

    private void initEntityToShow(float duration, RecyclableAdapter<HSprite> beam) {
        // Read right after createBeam has placed the beam, so this is the layout centre.
        entityToShow.setPosition(beam.getX(), beam.getY());
        float zoomFactor = Properties.getZoomFactor();
        // Used only when scale is set: the animation starts from the entity's current x scale
        // times the zoom factor and ends at the ingredient scale times the same factor.
        float fromScaleX = entityToShow.getScaleX() * zoomFactor;
        if (scale){
            entityToShow.registerEntityModifier(getScaleModifier(duration, ResultHudLayout.INGREDIENT_SCALE * zoomFactor, fromScaleX));
        }
    }

    /**
     * Takes the target before the start but hands them to ScaleAtModifier as start then target,
     * scaling about the entity's centre (0.5, 0.5).
     */
    private ScaleAtModifier getScaleModifier(float duration, float toScaleX, float fromScaleX) {
        return new ScaleAtModifier(duration, fromScaleX, toScaleX, 0.5f, 0.5f, EaseElasticOut.getInstance());
    }

    protected void createRectangleBackground(final Runnable afterFadeIn) {

        Rectangle background = new Rectangle(0, 0, Properties.getScreenWidth(), Properties.getScreenHeight(), spriteFactory.getVertexBufferObjectManager()){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Returning true consumes every touch on the rectangle, whether or not a listener
                // is set.
                if (iOnSceneTouchListener != null){
                  iOnSceneTouchListener.onSceneTouchEvent(LevelEndHud.this, pSceneTouchEvent);
                }
                return true;
            }
        };
        background.setColor(Color.BLACK);
        background.setAlpha(0);
        background.setPosition(HudLayout.CENTER_X, HudLayout.CENTER_Y);

        // Fades to 0.9 alpha in 0.2 seconds; afterFadeIn runs before onBackgroundFaded, so at that
        // point the beam and entity are not yet children.
        background.registerEntityModifier(new AlphaModifier(0.2f, 0.0f, 0.9f, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                    if (afterFadeIn != null) {
                        afterFadeIn.run();
                    }
                    onBackgroundFaded();
            }
        }));
        attachChild(background);
        registerTouchArea(background);
    }

    /**
     * afterFadeOut is assigned in animate, so this must not run before animate.
     */
    private synchronized void onFinish() {
        if (!isFinished){
            isFinished = true;
            afterFadeOut.run();
        }
    }

    public void hide() {
        if (timer != null){
            // Cancelling stops a synthetic touch that is still pending from arriving after the
            // dialog has finished.
            timer.cancel();
        }
        onFinish();
    }

    @Override
    public void setListeners(Events events) {
        super.setListeners(events);
        // Keeps the same Events object for background touches, so real taps reach it only after
        // this call.
        this.iOnSceneTouchListener = events;
    }
}
