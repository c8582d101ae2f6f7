/*
 * Lobby screen that lists the other connected players as clickable rows and sends invitations
 * through the game server. init creates the static lists and the invite dialog, and refreshJoueurs
 * and refreshGames rebuild those lists from the data passed in, dropping the local player's own
 * entry. onTouched gives priority to a visible invite dialog, then handles refresh and row clicks.
 * display draws the refresh button, the player rows and the dialog.
 */
package com.lanlelia.chess.screens;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.lanlelia.chess.network.messages.game.InviteBattleMessage;
import com.lanlelia.chess.utils.Fonts;
import com.lanlelia.gamelib.GDXButton;
import com.lanlelia.gamelib.GDXDialog;
import com.lanlelia.gamelib.GDXGame;
import com.lanlelia.gamelib.GDXGameNet;
import com.lanlelia.gamelib.GDXText;
import com.lanlelia.gamelib.GameScreen;
import com.lanlelia.gamelib.network.JoueurNetLine;
import com.lanlelia.gamelib.network.Partie;
import com.lanlelia.gamelib.network.PlayerNet;
import com.lanlelia.gamelib.network.server.AcceptInvitationMessage;
import com.lanlelia.gamelib.network.server.RequestListeJoueursMessage;

import java.util.ArrayList;
import java.util.Collection;

public class ScreenParties extends GameScreen {
	private GDXButton btnRefreshGame;
	/**
	 * Static so the static refresh methods can fill them; they stay null until init has run, so
	 * the refresh methods need init first.
	 */
	public static ArrayList<Partie> listParties;
	public static GDXDialog inviteDialog;
	public static ArrayList<JoueurNetLine> listJoueurs;

	@Override
	public void init() {
		// Yes accepts: the server pairs the inviter (host) with this player and begins the battle.
		inviteDialog = new GDXDialog() {
			@Override
			public void onYes() {
				GDXGameNet.clientToServer.sendToServer(new AcceptInvitationMessage(opponentId, GDXGameNet.playerNet.id));
			}
		};
		listParties = new ArrayList<Partie>();
		listJoueurs = new ArrayList<JoueurNetLine>();

		btnRefreshGame = new GDXButton(GDXGame.KIT_DIRECTORY + "/boutons/refresh", true, false, false);
		btnRefreshGame.setPosition(550, 450);

	}

	/**
	 * Rebuilds listJoueurs from scratch, skipping the local player; c advances only for kept
	 * players, so rows stay contiguous. With players A (local), B and C, B's row is at y 0 and C's
	 * at y 100, with text and button both at x 650.
	 */
	public static void refreshJoueurs(Collection<PlayerNet> joueurs) {
		int c = 0;
		listJoueurs.clear();
		for (PlayerNet playerNet : joueurs) {
			if (playerNet.id != GDXGameNet.playerNet.id) {
				GDXText text = new GDXText(Fonts.TEXT, playerNet.name);
				text.setPosition(650, c * 100);
				GDXButton button = new GDXButton("pics/interface/bouton", true, false, false);
				button.setPosition(650, c * 100);
				JoueurNetLine joueurLine = new JoueurNetLine();
				joueurLine.joueur = playerNet;
				joueurLine.text = text;
				joueurLine.button = button;
				listJoueurs.add(joueurLine);
				c++;
			}
		}

	}

	/**
	 * Same scheme for hosted games: games hosted by the local player are dropped, and each kept
	 * Partie gets its label and a scene2d Button at y = c * 100, stored on the Partie itself.
	 */
	public static void refreshGames(Array<Partie> parties) {
		int c = 0;
		listParties.clear();
		for (Partie partie : parties) {
			if (partie.hoteID != GDXGameNet.playerNet.id) {
				GDXText text = new GDXText(Fonts.TEXT, partie.playerName);
				text.setPosition(650, c * 100);
				Button button = new Button(new Image(new Texture("pics/interface/bouton")), new Button.ButtonStyle());
				button.setPosition(650, c * 100);
				partie.text = text;
				partie.button = button;
				listParties.add(partie);
				c++;
			}
		}
	}

	@Override
	public void display() {
		btnRefreshGame.draw();
		for (JoueurNetLine j : listJoueurs) {
			j.button.draw();
			j.text.draw();
		}
		inviteDialog.display();

	}

	@Override
	public void firstInit() {

	}

	@Override
	public void finish() {

	}

	@Override
	public void process(float dt) {

		for (JoueurNetLine joueur : listJoueurs) {

		}

	}

	@Override
	public void onTouched(int x, int y, int pointer, int button) {
		// While the invite dialog is visible it takes every touch.
		if (inviteDialog.isVisible()) {
			inviteDialog.onTouchDown(x, y);
			return;
		}

		// Refresh only sends the request; listJoueurs stays as it is until refreshJoueurs is
		// called.
		if (btnRefreshGame.isClicked(x, y)) {
			GDXGameNet.clientToServer.sendToServer(new RequestListeJoueursMessage());
		}
		// A click on a player's row invites him, with the local id his dialog answers to.
		for (JoueurNetLine j : listJoueurs) {
			if (j.button.isClicked(x, y))
				GDXGameNet.clientToServer.sendMessage(j.joueur.id, new InviteBattleMessage(GDXGameNet.playerNet.id, null));
		}

	}

}
