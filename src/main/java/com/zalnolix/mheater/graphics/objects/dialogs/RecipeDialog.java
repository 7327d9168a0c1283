/*
 * Shows the level's recipe as a cloud sprite placed over a full-screen dimming rectangle that
 * swallows touches. create wraps a factory sprite; build creates the background, places both, and
 * then fills the cloud according to the data type. An ingredient list becomes one slot per
 * ingredient, with a shrunken sprite and a caption label beside it; an information recipe becomes
 * an optional picture and optional text. The title and a text line are always added, and children
 * are sorted by z-index. setVisible animates the background alpha and the cloud scale in or out,
 * and resetParams empties the slots for reuse.
 */
package com.zalnolix.mheater.graphics.objects.dialogs;

import android.graphics.PointF;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.Properties;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.Graphics;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.Slot;
import com.zalnolix.mheater.graphics.objects.ingredients.Garlic;
import com.zalnolix.mheater.graphics.objects.ingredients.Herbs;
import com.zalnolix.mheater.graphics.objects.ingredients.OliveOil;
import com.zalnolix.mheater.graphics.objects.ingredients.SunflowerOil;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;
import com.zalnolix.mheater.graphics.screens.base.GameSceneZIndexes;
import com.zalnolix.mheater.graphics.screens.tags.GameSceneTags;
import com.zalnolix.mheater.levels.recipe.RecipeData;
import com.zalnolix.mheater.levels.recipe.RecipeInformation;
import com.zalnolix.mheater.levels.recipe.RecipeIngredients;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * Recipe Dialog
 * Uses to show recipe for current level
 *
 */

public class RecipeDialog extends RecyclableAdapter<HSprite> {

    /**
     * Labels and the title are shrunk, never enlarged, so that they fit within these fractions of
     * the dialog width.
     */
    private static final float LABEL_X_FACTOR = 0.75f;
    private static final float TITLE_X_FACTOR = 0.90f;
    /**
     * The pivot of the show and hide scale animation; SCALE_CENTER_X also sets the horizontal
     * position of the picture and text for information recipes.
     */
    private static final float SCALE_CENTER_X = 0.5f;
    private static final float SCALE_CENTER_Y = 0.1f;
    /**
     * Showing scales from 0.4 to 1.0 and hiding from 1.0 to 0.4, each over 0.1 s.
     */
    private static final float DIALOG_FROM_SCALE = 0.4f;
    private static final float DIALOG_TO_SCALE = 1.0f;
    private static final float DIALOG_ANIMATION_DURATION = 0.1f;
    private List<Slot> slots;
    private SpriteFactory spriteFactory;
    private RecipeData recipeData;
    private Rectangle background;
    private PointF dialogPosition;
    /**
     * Changed at the start of setVisible, so it reports the requested state even while the
     * animation is still running.
     */
    private boolean showed = false;

    public boolean isShowed() {
        return showed;
    }

    private RecipeDialog(SpriteFactory spriteFactory, HSprite body) {
        super(body);
        this.spriteFactory = spriteFactory;
        get().setTag(Graphics.RECIPE_DIALOG);
        get().setZIndex(GameSceneZIndexes.RECIPE_DIALOG_Z_INDEX);
    }

    /**
     * The constructor is private, so this is the only way in; it keeps only the HSprite from the
     * factory's adapter.
     */
    public static RecipeDialog create(SpriteFactory spriteFactory) {
        RecyclableAdapter<HSprite> recipeSprite = spriteFactory.createSprite(R.string.RECIPE_CLOUD);
        return new RecipeDialog(spriteFactory, recipeSprite.get());
    }

    /**
     * slots is null until a recipe with a non-empty ingredient list has been built, so the null
     * check covers information recipes and the case where build was never called.
     */
    @Override
    public void resetParams() {
        recipeData = null;
        if (slots != null) {
            for (Slot slot : slots) {
                if (!slot.isEmpty()) {
                    slot.clearIngredient();
                }
            }

            slots.clear();
        }
    }

    /**
     * createBackground has to run before setPositions, which moves the background. recipeData is
     * assigned before getRecipeName, which reads its caption. Data of neither type gets only the
     * title and the text line.
     */
    public void build(Scene scene, RecipeData recipeData, PointF position) {
        createBackground(scene);
        setPositions(position);

        this.recipeData = recipeData;
        if (recipeData instanceof RecipeIngredients) {
            setIngredients();
        } else if (recipeData instanceof RecipeInformation) {
            setInformation();
        }

        //attach recipe name & line
        get().attachChild(getRecipeName());
        get().attachChild(getRecipeTextLine());

        get().sortChildren();
    }

    /**
     * Shrinks the caption to fit. For a dialog 250 wide, maxWidth is 225; a 300-wide caption at
     * scale 1 gives a factor of 0.75, so the scale becomes 0.75. A caption that already fits keeps
     * its scale.
     */
    private Text getRecipeName() {
        Text recipeName = spriteFactory.createText(SpriteFactory.RECIPE_FONT, recipeData.getRecipeCaption());
        float width = recipeName.getWidth();
        float maxWidth = getWidth() * TITLE_X_FACTOR;
        float factor = maxWidth / (width * recipeName.getScaleX());
        if (factor < 1) {
            recipeName.setScale(recipeName.getScaleX() * factor);
        }
        recipeName.setPosition(getWidth() / 2f, getHeight() * 0.94f);
        recipeName.setZIndex(GameSceneZIndexes.RECIPE_NAME_Z_INDEX);
        recipeName.setTag(GameSceneTags.RECIPE_DIALOG_NAME_TAG);
        return recipeName;
    }

    /**
     * Every touch on the rectangle returns true, so nothing beneath it receives the touch; the
     * event goes to the scene's own touch listener only if one is set.
     */
    private Rectangle createBackground(final Scene scene) {
        background = new Rectangle(0, 0, Properties.getScreenWidth(),
                Properties.getScreenHeight(), spriteFactory.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (scene.getOnSceneTouchListener() != null) {
                    scene.getOnSceneTouchListener().onSceneTouchEvent(scene, pSceneTouchEvent);
                }
                return true;
            }
        };
        background.setColor(0f, 0f, 0f, 0.7f);
        // One below the dialog's z-index, so the dimming draws directly beneath the cloud.
        background.setZIndex(GameSceneZIndexes.RECIPE_DIALOG_Z_INDEX - 1);

        scene.attachChild(background);
        scene.registerTouchArea(background);

        return background;
    }

    public IEntity getRecipeTextLine() {
        RecyclableAdapter<HSprite> recipeTextLine = spriteFactory.createSprite(R.string.RECIPE_TEXT_LINE);
        recipeTextLine.get().setPosition(getWidth() / 2f, getHeight() * 0.88f);
        recipeTextLine.get().setZIndex(GameSceneZIndexes.RECIPE_DIALOG_TEXT_LINE_Z_INDEX);
        recipeTextLine.get().setTag(GameSceneTags.RECIPE_DIALOG_TEXT_LINE_TAG);

        return recipeTextLine.get();
    }

    /**
     * The cloud is placed 15% higher in y than the given point, for example 400 becomes 460, while
     * the background stays centred on the point itself.
     */
    private void setPositions(PointF position) {
        dialogPosition = new PointF(position.x, position.y * 1.15f);
        setPosition(dialogPosition);
        background.setPosition(position.x, position.y);
    }

    /**
     * Sprite scale depends on the ingredient count: fewer than 5 gives 0.4, exactly 5 gives 0.38,
     * and more gives 0.35. Instances of exactly the four listed classes are multiplied by a
     * further 0.83; the check uses class equality, so subclasses do not match. For example, Garlic
     * in a 6-item recipe gets 0.35 × 0.83 = 0.2905. An empty list leaves slots untouched and adds
     * no labels.
     */
    private void setIngredients() {
        List<BaseIngredient> ingredients = ((RecipeIngredients) recipeData).getRecipeIngredients();
        if (!ingredients.isEmpty()) {
            slots = new ArrayList<>();
            for (BaseIngredient ingredient : ingredients) {
                // Each slot starts at the origin; setSlotsPosition gives it its real place once
                // the list is complete.
                Slot slot = new Slot(new PointF(0, 0));
                slots.add(slot);
                slot.setIngredient(ingredient);
                ingredient.setTag(GameSceneTags.RECIPE_DIALOG_INGREDIENT_TAG);
                ingredient.setZIndex(GameSceneZIndexes.RECIPE_ITEMS_Z_INDEX);
                if (ingredients.size() < 5) {
                    ingredient.setScale(0.4f);
                } else if (ingredients.size() == 5) {
                    ingredient.setScale(0.38f);
                } else {
                    ingredient.setScale(0.35f);
                }

                Class<?>[] tallIngredients = {
                        Herbs.class,
                        OliveOil.class,
                        SunflowerOil.class,
                        Garlic.class};

                for (Class<?> klass : tallIngredients) {
                    if (ingredient.getClass() == klass) {
                        ingredient.setScale(ingredient.getScaleX() * 0.83f);
                    }
                }
                get().attachChild(ingredient);
            }
            // This must run before setItemLabels, because each label copies its slot's position.
            setSlotsPosition();
            setItemLabels();
        }
    }

    private void setInformation() {
        RecyclableAdapter<HSprite> recipePicture = ((RecipeInformation) recipeData).getRecipePicture();
        Text recipeText = ((RecipeInformation) recipeData).getRecipeText();
        if (recipePicture != null) {
            recipePicture.get().setPosition(getWidth() * SCALE_CENTER_X, getHeight() * 0.65f);
            recipePicture.get().setZIndex(GameSceneZIndexes.RECIPE_ITEMS_Z_INDEX);
            get().attachChild(recipePicture.get());
        }

        if (recipeText != null) {
            recipeText.setPosition(getWidth() * SCALE_CENTER_X, getHeight() * 0.34f);
            recipeText.setZIndex(GameSceneZIndexes.RECIPE_ITEMS_Z_INDEX);
            recipeText.setHorizontalAlign(HorizontalAlign.CENTER);
            get().attachChild(recipeText);
        }
    }

    private void setItemLabels() {
        for (Slot slot : slots) {
            BaseIngredient slotIngredient = slot.getIngredient();
            Text label = createLabel(slotIngredient.getCaptionId());
            float width = label.getWidth();
            float maxWidth = getWidth() * LABEL_X_FACTOR;
            float factor = maxWidth / (width * label.getScaleX());
            if (factor < 1) {
                label.setScale(label.getScaleX() * factor);
            }
            // Labels sit 45% of the dialog width to the right of their slot, at the same y.
            label.setPosition(slot.getPosition().x + (getWidth() * 0.45f), slot.getPosition().y);
            label.setZIndex(GameSceneZIndexes.LABEL_Z_INDEX);
            get().attachChild(label);
        }

        get().sortChildren();
    }

    private Text createLabel(int textId) {
        return spriteFactory.createText(SpriteFactory.RECIPE_FONT, textId);
    }

    /**
     * Slots share x at 13% of the width and are spaced evenly in y, starting from 10% of the
     * height in steps of 83% of the height divided by (count + 1). For a height of 500 and 3
     * slots, the step is 103.75, giving y values of 153.75, 257.5 and 361.25.
     */
    private void setSlotsPosition() {
        float x, y;
        x = getWidth() * 0.13f;
        y = getHeight() * 0.1f;
        float computedHeight = getHeight() * 0.83f;

        for (Slot slot : slots) {
            y += computedHeight / (slots.size() + 1);
            slot.setPosition(new PointF(x, y));
        }
    }

    /**
     * The touch area is registered only while the dialog is shown, so a hidden dialog stops
     * blocking touches immediately, even though the fade still has 0.1 s to run.
     */
    public void setVisible(Scene scene, boolean isVisible) {
        showed = isVisible;
        if (isVisible) {
            scene.registerTouchArea(background);
        } else {
            scene.unregisterTouchArea(background);
        }
        background.registerEntityModifier(getBackgroundAlphaModifier(isVisible));
        get().registerEntityModifier(getRecipeDialogModifier(isVisible));
    }

    /**
     * Any running fade is cleared first so that two fades never compete. Showing always fades from
     * 0 to 0.7, while hiding fades from the current alpha to 0, so an interrupted fade-in fades
     * out smoothly. The background is made invisible only after a hide finishes.
     */
    private IEntityModifier getBackgroundAlphaModifier(final boolean isVisible) {
        float fromAlpha = 0;
        float toAlpha = 0.7f;

        if (background.getEntityModifierCount() > 0) {
            background.clearEntityModifiers();
        }
        if (!isVisible) {
            fromAlpha = background.getAlpha();
            toAlpha = 0;
        } else {
            background.setVisible(true);
        }

        return new AlphaModifier(DIALOG_ANIMATION_DURATION, fromAlpha, toAlpha, EaseLinear.getInstance()) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                if (!isVisible) {
                    background.setVisible(isVisible);
                }
            }
        };
    }

    /**
     * When a modifier is running, its current scale becomes the start point, but this applies only
     * to showing. Hiding always starts again from 1.0, for example a show interrupted at scale 0.7
     * continues from 0.7 to 1.0.
     */
    private IEntityModifier getRecipeDialogModifier(final boolean isVisible) {
        float fromScale = DIALOG_FROM_SCALE;
        float toScale = DIALOG_TO_SCALE;

        if (get().getEntityModifierCount() > 0) {
            fromScale = getScaleX();
            get().clearEntityModifiers();
        }
        if (!isVisible) {
            fromScale = DIALOG_TO_SCALE;
            toScale = DIALOG_FROM_SCALE;
        } else {
            // The start scale is applied and the cloud made visible before the modifier runs, so
            // the first frame is already at the start scale.
            setScale(fromScale);
            setVisible(true);
        }

        return new ScaleAtModifier(DIALOG_ANIMATION_DURATION, fromScale, toScale, SCALE_CENTER_X, SCALE_CENTER_Y, EaseLinear.getInstance()) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                // The cloud is hidden only after shrinking to 0.4; a show started before then
                // clears this modifier, so this hide never happens.
                if (!isVisible) {
                    get().setVisible(false);
                }
            }
        };
    }
}
