/*
 * Network lobby. init builds the create and refresh buttons, empty lists and the invite dialog,
 * and onTouched sends requests through GDXGameNet.clientToServer. A player list put in the static
 * joueurs field is turned, on the next process call, into one name-and-button row per other
 * player, then cleared so it is used once. A row's button sends an InviteBattleMessage to that
 * player, and accepting a received invitation records the opponent and tells the server.
 */
package com.lanlelia.battle.screens;

import com.lanlelia.battle.BattleGame;
import com.lanlelia.battle.network.messages.game.InviteBattleMessage;
import com.lanlelia.chess.utils.Fonts;
import com.lanlelia.gamelib.GDXButton;
import com.lanlelia.gamelib.GDXDialog;
import com.lanlelia.gamelib.GDXGameNet;
import com.lanlelia.gamelib.GDXImage;
import com.lanlelia.gamelib.GDXText;
import com.lanlelia.gamelib.GDXTextButton;
import com.lanlelia.gamelib.Language;
import com.lanlelia.gamelib.network.JoueurNetLine;
import com.lanlelia.gamelib.network.Partie;
import com.lanlelia.gamelib.network.PlayerNet;
import com.lanlelia.gamelib.network.server.AcceptInvitationMessage;
import com.lanlelia.gamelib.network.server.CreerPartieMessage;
import com.lanlelia.gamelib.network.server.RequestListeJoueursMessage;

import java.util.ArrayList;

/**
 * Menu des parties en réseau
 *  
 */
public class BattleScreenParties extends BattleGameScreen {
	private GDXTextButton btnCreerPartie;
	private GDXTextButton btnRefreshGame;
	
	public static ArrayList<Partie> listParties;
	public static GDXDialog inviteDialog;
	
	public static ArrayList<JoueurNetLine> listJoueurs;
	/**
	 * Incoming player list waiting to become rows; process rebuilds the rows from it and then sets
	 * it back to null.
	 */
	public static ArrayList<PlayerNet> joueurs;
	
	@Override
	public void firstInit(){

	}
	
	@Override
	public void init(){
		// init fills the statics that InviteBattleMessage and refreshJoueurs use, so this screen
		// must be initialised before an invitation or a player list is handled.
		inviteDialog = new GDXDialog(){
			@Override
			public void onYes(){
				// Records the inviter as opponent, sets the client id to the local player's id,
				// then sends the acceptance carrying both ids.
				GDXGameNet.playerNet.opponentId = opponentId;
				GDXGameNet.clientToServer.id = GDXGameNet.playerNet.id;
				GDXGameNet.clientToServer.sendToServer(new AcceptInvitationMessage(opponentId,GDXGameNet.playerNet.id));
			}
		};
		listParties = new ArrayList<Partie>();
		listJoueurs = new ArrayList<JoueurNetLine>();
		
		btnCreerPartie = new GDXTextButton(BattleGame.KIT_DIRECTORY + "/images/boutons/create",true, false, false);
		btnCreerPartie.label = new GDXText(Fonts.BUTTON,Language.tr("menu.creategame"));
		btnCreerPartie.setPosition(150, 250);
		
		btnRefreshGame =  new GDXTextButton(BattleGame.KIT_DIRECTORY + "/images/boutons/refresh",true, false, false);
		btnRefreshGame.setPosition(550, 250);
		btnRefreshGame.label = new GDXText(Fonts.BUTTON,Language.tr("menu.refreshgames"));
	}
	
	/**
	 * Rows are rebuilt from scratch, skipping the local player, and c advances only for kept
	 * players, so rows stay 100 apart with no gap. With three players where the second is the
	 * local one, the rows land at y 450 and 550.
	 */
	public static void refreshJoueurs(ArrayList<PlayerNet> joueurs){
		int c=0;
		listJoueurs.clear();
		for(PlayerNet player : joueurs){
			if(player.id == GDXGameNet.playerNet.id)
				continue;
			
			GDXText text = new GDXText(Fonts.TEXT,player.name);
			text.setPosition(150,450+c*100);
			GDXButton button = new GDXButton(BattleGame.KIT_DIRECTORY + "/images/boutons/void",true,false,false);
			button.setPosition(650, 450+c*100);
			JoueurNetLine joueurLine = new JoueurNetLine();
			joueurLine.joueur = player;
			joueurLine.text = text;
			joueurLine.button = button;
			listJoueurs.add(joueurLine);
			c++;
		}
	}
	
	@Override
	public void display(){
		GDXImage.batch.begin();
		btnCreerPartie.draw();
		btnRefreshGame.draw();
		for(JoueurNetLine joueurNetLine : listJoueurs){
			joueurNetLine.text.draw();
			joueurNetLine.button.draw();
		}

		inviteDialog.draw();
		GDXImage.batch.end();
	}
	
	@Override
	public void finish() {
	}
	
	@Override
	public void process(float dt){
		if(joueurs!=null){
			refreshJoueurs(joueurs);
			joueurs = null;
		}
		
		for(JoueurNetLine joueurNetLine : listJoueurs){
			
		}
		
	}
	
	@Override
	public void onTouched(int x, int y, int pointer, int button){
		// An open invite dialog takes the touch first and blocks the buttons.
		if(inviteDialog.isVisible()){
			inviteDialog.onTouchDown(x, y);
			return;
		}
		
		
		if(btnCreerPartie.isClicked(x, y)){
			GDXGameNet.clientToServer.sendToServer(new CreerPartieMessage(GDXGameNet.playerNet.id,GDXGameNet.playerNet.name));
		}
		else if(btnRefreshGame.isClicked(x, y)){
			GDXGameNet.clientToServer.sendToServer(new RequestListeJoueursMessage());
		}
		else{
			// Every row button under the point sends its own invitation, carrying the local
			// player's id, to that row's player.
			for(JoueurNetLine joueurNetLine : listJoueurs){
				if(joueurNetLine.button.isClicked(x, y)){
					GDXGameNet.clientToServer.sendMessage(joueurNetLine.joueur.id,new InviteBattleMessage(GDXGameNet.playerNet.id));
				}
			}
		}
	}
}
