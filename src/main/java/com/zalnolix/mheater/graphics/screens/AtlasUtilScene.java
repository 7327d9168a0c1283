/*
 * A viewer scene that shows one texture atlas at a time from the sprite factory's atlas storage.
 * The next and previous buttons move a shared index, which wraps at both ends, and then call
 * attachAtlasNumber. That method detaches the previous sprite, backdrop and labels and attaches
 * new ones for the chosen atlas. Nothing is displayed until a button is first pressed, because the
 * constructor never calls attachAtlasNumber.
 */
package com.zalnolix.mheater.graphics.screens;

import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.Properties;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.screens.base.BaseScene;

import java.util.List;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.color.Color;

public class AtlasUtilScene extends BaseScene{

    public AtlasUtilScene(SpriteFactory spriteFactory) {
        super(spriteFactory);

        setBackground(new Background(Color.WHITE));
        atlases = spriteFactory.getAtlasStorage().getAtlases();
        // The zoom factor is the screen height divided by the atlas size. It is used both as the
        // sprite's scale and to size the black backdrop.
        zoomFactor = Properties.getScreenHeight() / Properties.getAtlasSize();

        // Both buttons are built from the same string resource and differ only in position and
        // listener. Registering them as touch areas is what lets their clicks reach the listeners.
        RecyclableAdapter<ButtonSprite> nextBut = spriteFactory.createButtonSprite(R.string.INGREDIENT_APPLE);
        nextBut.get().setPosition(Properties.getScreenWidth() * 0.9f, Properties.getScreenHeight() * 0.5f);
        nextBut.get().setOnClickListener(getClickListener());

        RecyclableAdapter<ButtonSprite> prevButton = spriteFactory.createButtonSprite(R.string.INGREDIENT_APPLE);
        prevButton.get().setPosition(Properties.getScreenWidth() * 0.1f, Properties.getScreenHeight() * 0.5f);
        prevButton.get().setOnClickListener(getPrevClickListener());

        attachChild(nextBut.get());
        attachChild(prevButton.get());

        registerTouchArea(nextBut.get());
        registerTouchArea(prevButton.get());

    }

    private ButtonSprite.OnClickListener getClickListener() {
        return new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite buttonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // With three atlases, repeated presses show 1, 2, 0, 1, and so on, so atlas 0 only
                // appears after wrapping.
                index++;
                if(index == atlases.size()) index = 0;
                attachAtlasNumber(index);
            }
        };
    }

    private ButtonSprite.OnClickListener getPrevClickListener() {
        return new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite buttonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // With three atlases, pressing this button from index 0 shows atlas 2.
                index--;
                if(index < 0) index = atlases.size() - 1;

                attachAtlasNumber(index);
            }
        };
    }

    private void attachAtlasNumber(int index) {

        ITexture atlas = atlases.get(index);

        // The region spans the whole texture, so the entire atlas is drawn, including unused
        // areas.
        TextureRegion textureRegion = new TextureRegion(atlas, 0, 0, atlas.getWidth(), atlas.getHeight());
        // The sprite is null on the first call, so there is nothing to detach yet.
        if (sprite != null) {
            detachChild(sprite);
        }
        sprite = new Sprite(Properties.getScreenWidth() / 2f, Properties.getScreenHeight() / 2f, textureRegion, spriteFactory.getVertexBufferObjectManager());
        sprite.setScale(zoomFactor);

        // Black backdrop sized to the scaled atlas so transparent areas are visible; it is
        // attached before the sprite so it is drawn behind it, and replaces the previous one.
        detachChild(rectangle);
        // getWidth and getHeight return the unscaled size, so multiplying by the zoom factor
        // matches the scaled sprite. setPosition(sprite) copies the sprite's position so the two
        // overlap.
        rectangle = new Rectangle(0, 0, sprite.getWidth() * zoomFactor, sprite.getHeight() * zoomFactor, spriteFactory.getVertexBufferObjectManager());
        rectangle.setColor(Color.BLACK);
        rectangle.setPosition(sprite);
        attachChild(rectangle);

        attachChild(sprite);

        // The labels are rebuilt on every call and show the atlas index and its pixel size. The
        // size label sits at 1.4 times the index label's y, so a screen height of 1000 puts them
        // at y 100 and y 140.
        detachChild(text);
        detachChild(sizeText);
        text = spriteFactory.createText(SpriteFactory.RECIPE_FONT, String.valueOf(index));
        sizeText = spriteFactory.createText(SpriteFactory.RECIPE_FONT, String.format("%d x %d", atlas.getWidth(), atlas.getHeight()));

        text.setPosition(Properties.getScreenWidth() * 0.1f, Properties.getScreenHeight() * 0.1f);
        sizeText.setPosition(text.getX(), text.getY() * 1.4f);

        attachChild(text);
        attachChild(sizeText);

    }


    private Sprite sprite;
    private Rectangle rectangle;

    private Text text;
    private Text sizeText;

    /**
     * The index starts at 0 and is shared by both click listeners.
     */
    int index = 0;

    /**
     * The atlas list is fetched once in the constructor, and its size sets the wrap limits for the
     * index.
     */
    private final List<ITexture> atlases;
    private final float zoomFactor;
}
