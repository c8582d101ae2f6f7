/*
 * Yes/no dialog. show places the background, label, text and two buttons at fixed offsets from
 * (150, 650) and makes the dialog visible. onTouchDown checks the buttons and, on a click, hides
 * the dialog before calling the empty onYes or onNo hook. draw renders nothing while the dialog is
 * hidden.
 */
package com.lanlelia.gamelib;

import com.lanlelia.chess.utils.Fonts;

public class GDXDialog extends DrawableObject {
	private GDXImage image;
	public GDXText currentDialogLabel = new GDXText(Fonts.DIALOG);
	public GDXText currentDialogText = new GDXText(Fonts.DIALOG);
	private GDXButton btnYes, btnNo;

	public int opponentId;

	public GDXDialog() {

		image = new GDXImage(GDXGame.KIT_DIRECTORY + "/images/interface/dialog.png");
		btnYes = new GDXButton(GDXGame.KIT_DIRECTORY + "/images/boutons/yes", true, false, false);
		btnNo = new GDXButton(GDXGame.KIT_DIRECTORY + "/images/boutons/no", true, false, false);

		// Starts hidden, so draw and onTouchDown do nothing until show is called.
		setVisible(false);
	}

	public void show(String dialogLabel, String dialogText) {

		setVisible(true);

		// Relative to the origin (150, 650), these put the label at (200, 800), the text at (200,
		// 850), Yes at (250, 900) and No at (600, 900).
		int mLabelX = 50, mLabelY = 150, mTextX = 50, mTextY = 200;

		setPosition(150, 650);

		image.setPosition(getPosition().x, getPosition().y);

		currentDialogLabel.setText(dialogLabel);
		currentDialogLabel.setPosition(getPosition().x + mLabelX, getPosition().y + mLabelY);

		currentDialogText.setText(dialogText);
		currentDialogText.setPosition(getPosition().x + mTextX, getPosition().y + mTextY);

		btnYes.setPosition(getPosition().x + 100, getPosition().y + 250);
		btnNo.setPosition(getPosition().x + 450, getPosition().y + 250);

	}

	public void show(String dialogLabel, String dialogText, int opponentID, boolean isHost) {

		show(dialogLabel, dialogText);

		this.opponentId = opponentID;

	}

	public void onTouchDown(int x, int y) {

		if (isVisible()) {
			// Yes is tested first; when it is hit, No's isClicked is not called on that touch.
			if (btnYes.isClicked(x, y)) {

				// The dialog is hidden before the hook runs, so a hook that calls show again
				// leaves it visible.
				setVisible(false);

				onYes();

			} else if (btnNo.isClicked(x, y)) {

				setVisible(false);

				onNo();
			}
		}

	}

	public void onYes() {

	}

	public void onNo() {

	}

	@Override
	public void draw() {

		if (!isVisible())
			return;
		image.draw();
		currentDialogLabel.draw();
		currentDialogText.draw();

		btnYes.draw();
		btnNo.draw();

	}

}
