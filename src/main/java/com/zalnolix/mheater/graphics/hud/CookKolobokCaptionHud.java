/*
 * Caption dialog over a fading background that swallows touches. The centred panel shows the
 * recipe text at half the panel's width and height, which is its local centre. No buttons are
 * registered, so touches reach only the background listener.
 */
package com.zalnolix.mheater.graphics.hud;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.Graphics;
import com.zalnolix.mheater.graphics.SpriteFactory;

import org.andengine.entity.text.Text;

public class CookKolobokCaptionHud extends BaseDialogHud {


    public CookKolobokCaptionHud(SpriteFactory spriteFactory) {
        super(spriteFactory);
        setTag(Graphics.COOK_KOLOBOK_SCENE);

        RecyclableAdapter<HSprite> background = createCenteredDialog(R.string.STUDY_FORM);

        Text text = spriteFactory.createText(SpriteFactory.CREDITS_FONT, R.string.KOLOBOK_RECIPE);
        text.setPosition(background.getWidth() / 2.0f, background.getHeight() / 2.0f);
        background.attachChild(text);
    }

}
