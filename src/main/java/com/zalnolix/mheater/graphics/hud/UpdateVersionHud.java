/*
 * Shows a centered yes/no dialog asking whether to update, with a large caption inside the dialog
 * and two answer buttons raising UPDATE_VERSION_BUTTON or UPDATE_SKIP_BUTTON. The dialog field is
 * assigned first because createAnswerButton derives both button positions from its width and y
 * coordinate. Both answers use the same ANSWER_BUTTON texture, with the yes button mirrored
 * horizontally.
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

public class UpdateVersionHud extends BaseDialogHud {
    private final RecyclableAdapter<HSprite> dialog;

    public UpdateVersionHud(SpriteFactory spriteFactory) {
        super(spriteFactory);
        setTag(Graphics.UPDATE_VERSION_SCENE);
        dialog = createCenteredDialog(R.string.DIALOG_MEDIUM_FORM);
        dialog.setWidth(dialog.getWidth());
        Text updateText = createUpdateText();
        dialog.get().attachChild(updateText);

        RecyclableAdapter<ButtonSprite> yesButton = createAnswerButton(R.string.YES_CAPTION, Events.UPDATE_VERSION_BUTTON, true);
        RecyclableAdapter<ButtonSprite> noButton = createAnswerButton(R.string.NO_CAPTION, Events.UPDATE_SKIP_BUTTON, false);

        registerButton(yesButton.get());
        registerButton(noButton.get());
    }

    private RecyclableAdapter<ButtonSprite> createAnswerButton(int textResId, int code, boolean yes) {
        // x is CENTER_X shifted by a signed fraction of the dialog's zoomed width, and y is the
        // dialog's y times a factor. Example: an offset factor of -1, ANSWER_BUTTON_OFFSET_X of
        // 0.25, dialog width 400 and zoom 1 give x = CENTER_X - 100.
        float offsetFactor = yes ? YesNoDialogHudLayout.LEFT_BUTTON_OFFSET : YesNoDialogHudLayout.RIGHT_BUTTON_OFFSET;
        PointF position = new PointF();
        position.x = HudLayout.CENTER_X + offsetFactor * YesNoDialogHudLayout.ANSWER_BUTTON_OFFSET_X * dialog.get().getWidth() * Properties.getZoomFactor();
        position.y = dialog.get().getY() * YesNoDialogHudLayout.ANSWER_BUTTON_OFFSET_Y;

        RecyclableAdapter<ButtonSprite> button = createButton(R.string.ANSWER_BUTTON, code);
        button.get().setFlippedHorizontal(yes);

        button.get().attachChild(getText(textResId, button));
        button.get().setPosition(position.x, position.y);
        return button;
    }

    private Text getText(int textResId, RecyclableAdapter<ButtonSprite> button) {
        Text answerText = spriteFactory.createText(SpriteFactory.EXIT_FONT, textResId);
        // The position is local to the button, given as fractions of its width and height.
        answerText.setPosition(YesNoDialogHudLayout.TEXT_OFFSET_X * button.get().getWidth(), button.get().getHeight() * YesNoDialogHudLayout.TEXT_OFFSET_Y);
        return answerText;
    }

    private Text createUpdateText() {
        Text text = spriteFactory.createText(SpriteFactory.DIALOG_LARGE_FONT, R.string.UPDATE_DIALOG_CAPTION);
        // Centered horizontally in the dialog, at a fixed fraction of its height.
        text.setPosition(dialog.get().getLocalCenterX(), dialog.get().getHeight() * YesNoDialogHudLayout.UPDATE_TEXT_OFFSET_FACTOR_Y);
        text.setHorizontalAlign(HorizontalAlign.CENTER);
        text.setScale(YesNoDialogHudLayout.TEXT_SCALE_FACTOR);
        return text;
    }
}
