/*
 * Serializable game record holding the host id, opponent id and host player name. Its text and
 * button are transient, so they are not sent and arrive null after deserialization.
 */
package com.lanlelia.gamelib.network;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.lanlelia.gamelib.GDXText;

import java.io.Serializable;

public class Partie implements Serializable {
	public int hoteID;
	public int adversaireID;
	public enum Statut{EN_COURS};
	public String playerName;
	public transient GDXText text;
	public transient Button button;
	
	

	public Partie(int id,String playerName){
		this.hoteID = id;
		this.playerName = playerName;
	}


}
