/*
 * Shows a confirmation dialog for erasing progress, with a yes button that raises
 * ERASE_PROGRESS_YES and a no button that raises ERASE_PROGRESS_NO. The buttons are mirrored
 * copies of one sprite placed on either side of the screen centre, and the positions come from the
 * dialog's size. A large centred caption is attached inside the dialog.
 */
package com.zalnolix.mheater.graphics.hud;

import android.graphics.PointF;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.Properties;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.Graphics;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.hud.layout.HudLayout;
import com.zalnolix.mheater.graphics.hud.layout.YesNoDialogHudLayout;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.align.HorizontalAlign;

public class EraseProgressHud extends BaseDialogHud {

    private final RecyclableAdapter<HSprite> dialog;


    public EraseProgressHud(SpriteFactory spriteFactory) {
        super(spriteFactory);
        setTag(Graphics.ERASE_PROGRESS_SCENE);

        // Must be created before the buttons, because createAnswerButton reads the dialog's width
        // and Y to place them.
        dialog = createCenteredDialog(R.string.DIALOG_MEDIUM_FORM);

        RecyclableAdapter<ButtonSprite> yesButton = createAnswerButton(R.string.YES_CAPTION, Events.ERASE_PROGRESS_YES, true);
        RecyclableAdapter<ButtonSprite> noButton = createAnswerButton(R.string.NO_CAPTION, Events.ERASE_PROGRESS_NO, false);

        registerButton(yesButton.get());
        registerButton(noButton.get());

        Text eraseProgressText = createEraseProgressText();

        dialog.get().attachChild(eraseProgressText);
    }


    /**
     * Builds one answer button and places it horizontally at centre plus side factor *
     * ANSWER_BUTTON_OFFSET_X * dialog width * zoom; the left button uses LEFT_BUTTON_OFFSET, and
     * the right one keeps RIGHT_BUTTON_OFFSET. Its Y is a fixed fraction of the dialog's Y.
     */
    private RecyclableAdapter<ButtonSprite> createAnswerButton(int id, int tag, boolean isLeftButton) {

        float offsetFactor = YesNoDialogHudLayout.RIGHT_BUTTON_OFFSET;

        if(isLeftButton)
            offsetFactor = YesNoDialogHudLayout.LEFT_BUTTON_OFFSET;

        PointF position = new PointF();
        position.x = HudLayout.CENTER_X + offsetFactor * YesNoDialogHudLayout.ANSWER_BUTTON_OFFSET_X * dialog.get().getWidth() * Properties.getZoomFactor();
        position.y = YesNoDialogHudLayout.ANSWER_BUTTON_OFFSET_Y * dialog.get().getY();

        RecyclableAdapter<ButtonSprite> button = createButton(R.string.ANSWER_BUTTON, tag);
        // Only the left button is flipped, so one button image serves both sides as a mirrored
        // pair.
        button.get().setFlippedHorizontal(isLeftButton);
        // The caption is attached as a child, so it moves with the button and is positioned in the
        // button's local coordinates.
        button.get().attachChild(getText(id, button));
        button.get().setPosition(position.x, position.y);

        return button;
    }

    private Text getText(int textId, RecyclableAdapter<ButtonSprite> sprite){
        Text answerText = spriteFactory.createText(SpriteFactory.EXIT_FONT, textId);
        // Offsets are fractions of the button's width and height, so the caption stays in place
        // whatever the button's size.
        answerText.setPosition(YesNoDialogHudLayout.TEXT_OFFSET_X * sprite.get().getWidth(), sprite.get().getHeight() * YesNoDialogHudLayout.TEXT_OFFSET_Y);
        return answerText;
    }

    private Text createEraseProgressText() {
        Text text = spriteFactory.createText(SpriteFactory.DIALOG_LARGE_FONT, R.string.ERASE_CAPTION);
        // Coordinates are local to the dialog, since the text is attached to it: centred
        // horizontally and at 54% of the dialog's height.
        text.setPosition(dialog.get().getLocalCenterX(),dialog.get().getHeight() * 0.54f);
        text.setHorizontalAlign(HorizontalAlign.CENTER);
        text.setScale(YesNoDialogHudLayout.TEXT_SCALE_FACTOR);

        return text;
    }


}
