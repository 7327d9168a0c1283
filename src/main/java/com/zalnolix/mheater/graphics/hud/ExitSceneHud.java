/*
 * Shows the quit confirmation dialog, with a yes button raising QUIT_YES_BUTTON and a no button
 * raising QUIT_NO_BUTTON. The buttons are a mirrored pair placed on either side of the screen
 * centre from the dialog's size, each with its own caption. A large centred quit caption sits
 * inside the dialog.
 */
package com.zalnolix.mheater.graphics.hud;

import android.graphics.PointF;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.Properties;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.hud.layout.HudLayout;
import com.zalnolix.mheater.graphics.hud.layout.YesNoDialogHudLayout;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.align.HorizontalAlign;

public class ExitSceneHud extends BaseDialogHud {

    private final RecyclableAdapter<HSprite> dialog;


    public ExitSceneHud(SpriteFactory spriteFactory) {
        super(spriteFactory);
        // The scene tag here is the literal 8, not a Graphics constant, so any code that looks
        // this hud up by tag must use that value.
        setTag(8);

        // Created first because both answer buttons compute their positions from this dialog's
        // width and Y.
        dialog = createCenteredDialog(R.string.DIALOG_MEDIUM_FORM);

        RecyclableAdapter<ButtonSprite> yesButton = createAnswerButton(R.string.YES_CAPTION, Events.QUIT_YES_BUTTON, true);
        RecyclableAdapter<ButtonSprite> noButton = createAnswerButton(R.string.NO_CAPTION, Events.QUIT_NO_BUTTON, false);

        registerButton(yesButton.get());
        registerButton(noButton.get());

        Text quitText = createQuitText();

        dialog.get().attachChild(quitText);
    }


    /**
     * X is centre plus side factor * ANSWER_BUTTON_OFFSET_X * dialog width * zoom, where the left
     * or right factor is chosen by isLeftButton; Y is ANSWER_BUTTON_OFFSET_Y times the dialog's Y.
     */
    private RecyclableAdapter<ButtonSprite> createAnswerButton(int id, int tag, boolean isLeftButton) {

        float offsetFactor = YesNoDialogHudLayout.RIGHT_BUTTON_OFFSET;

        if(isLeftButton)
            offsetFactor = YesNoDialogHudLayout.LEFT_BUTTON_OFFSET;

        PointF position = new PointF();
        position.x = HudLayout.CENTER_X + offsetFactor * YesNoDialogHudLayout.ANSWER_BUTTON_OFFSET_X * dialog.get().getWidth() * Properties.getZoomFactor();
        position.y = YesNoDialogHudLayout.ANSWER_BUTTON_OFFSET_Y * dialog.get().getY();

        RecyclableAdapter<ButtonSprite> button = createButton(R.string.ANSWER_BUTTON, tag);
        // Mirroring only the left button lets one button sprite face outward on both sides.
        button.get().setFlippedHorizontal(isLeftButton);
        button.get().attachChild(getText(id, button));
        button.get().setPosition(position.x, position.y);

        return button;
    }

    /**
     * The caption's position is relative to the button it is attached to, scaled by that button's
     * width and height.
     */
    private Text getText(int textId, RecyclableAdapter<ButtonSprite> sprite){
        Text answerText = spriteFactory.createText(SpriteFactory.EXIT_FONT, textId);
        answerText.setPosition(YesNoDialogHudLayout.TEXT_OFFSET_X * sprite.get().getWidth(), sprite.get().getHeight() * YesNoDialogHudLayout.TEXT_OFFSET_Y);
        return answerText;
    }

    private Text createQuitText() {
        Text text = spriteFactory.createText(SpriteFactory.DIALOG_LARGE_FONT, R.string.QUIT_CAPTION);
        // Placed in the dialog's local coordinates, at its horizontal centre and at
        // QUIT_TEXT_OFFSET_FACTOR_Y of its height.
        text.setPosition(dialog.get().getLocalCenterX(),dialog.get().getHeight() * YesNoDialogHudLayout.QUIT_TEXT_OFFSET_FACTOR_Y);
        text.setHorizontalAlign(HorizontalAlign.CENTER);
        text.setScale(YesNoDialogHudLayout.TEXT_SCALE_FACTOR);

        return text;
    }

}
