/*
 * Loads the pion images, effect regions, particle templates and sword-cut animations from the
 * battle kit into shared static fields, then builds configured pions from them. initImages must
 * run before createPion, because each new pion copies one of the particle templates it loads.
 * createPionFrom rebuilds an existing pion for another player: an egg keeps its content, and every
 * other type is made fresh from its type alone.
 */
package com.lanlelia.battle.game.pions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.lanlelia.battle.BattleGame;
import com.lanlelia.battle.game.PlayerBattle;
import com.lanlelia.gamelib.GDXImageRegion;
import com.lanlelia.gamelib.GDXSprite;

public class PionBattleFactory {

	// fichiers
	public static transient GDXImageRegion imagesPions[];
	/**
	 * Star and burning overlays, taken from the pion atlas alongside the per-type images.
	 */
	public static transient GDXImageRegion imageEtoile;
	public static transient GDXImageRegion imageBurning;

	public static transient GDXImageRegion effectEau;
	public static transient GDXImageRegion effectFury;

	/**
	 * Particle templates loaded once; pions get copies of them, and earth pions may also point
	 * straight at them.
	 */
	public static transient ParticleEffect particlesFeu;
	public static transient ParticleEffect particlesAir;
	public static transient ParticleEffect particlesEau;
	public static transient ParticleEffect particlesTerre;
	public static transient ParticleEffect particlesRoi;

	public static transient Sound fx_feu;
	public static transient Sound fx_eau;
	public static transient Sound fx_terre;
	public static transient Sound fx_air;
	public static transient Sound fx_roi;

	public static transient Sound fx_attaque;
	public static transient Sound fx_rebond;

	public static transient TextureAtlas atlasPions;
	public static transient TextureAtlas atlasEffects;

	/**
	 * Sword-cut animations, one per element, shared by every pion that is struck.
	 */
	public static transient GDXSprite swordcutAir;
	public static transient GDXSprite swordcutEau;
	public static transient GDXSprite swordcutFeu;
	public static transient GDXSprite swordcutTerre;

	public static void initSounds() {

	}

	public static void initImages() {

		// Both atlases must be loaded before any findRegion call below.
		atlasPions = new TextureAtlas(
				Gdx.files.internal(BattleGame.KIT_DIRECTORY + "/images/pions/pions.atlas"));
		atlasEffects = new TextureAtlas(
				Gdx.files.internal(BattleGame.KIT_DIRECTORY + "/images/effects/effects.atlas"));

		effectEau = new GDXImageRegion(atlasEffects.findRegion("eau"));
		effectFury = new GDXImageRegion(atlasEffects.findRegion("fury"));
		
		particlesFeu = new ParticleEffect();
		// The second argument is the folder the effect's own images are read from.
		particlesFeu.load(Gdx.files.internal("kit_battle/images/particles/feu.fx"), Gdx.files.internal("kit_battle/images/particles"));

		particlesAir = new ParticleEffect();
		particlesAir.load(Gdx.files.internal("kit_battle/images/particles/air.fx"), Gdx.files.internal("kit_battle/images/particles"));

		particlesEau = new ParticleEffect();
		particlesEau.load(Gdx.files.internal("kit_battle/images/particles/eau.fx"), Gdx.files.internal("kit_battle/images/particles"));

		particlesTerre = new ParticleEffect();
		particlesTerre.load(Gdx.files.internal("kit_battle/images/particles/terre.fx"), Gdx.files.internal("kit_battle/images/particles"));

		particlesRoi = new ParticleEffect();
		particlesRoi.load(Gdx.files.internal("kit_battle/images/particles/roi.fx"), Gdx.files.internal("kit_battle/images/particles"));

		// Sized and indexed by enum ordinal, so the array follows the Type enum if constants are
		// added or reordered; each region name is the lowercased constant, for example Type.FEU
		// gives "feu".
		imagesPions = new GDXImageRegion[PionBattle.Type.values().length];
		for (int i = 0; i < PionBattle.Type.values().length; i++) {
			PionBattle.Type type = PionBattle.Type.values()[i];
			String typeName = type.toString().toLowerCase();
			imagesPions[type.ordinal()] = new GDXImageRegion(atlasPions.findRegion(typeName));
		}

		imageEtoile = new GDXImageRegion(atlasPions.findRegion("etoile"));
		imageBurning = new GDXImageRegion(atlasPions.findRegion("burning"));

		swordcutAir = new GDXSprite(
				new Texture(Gdx.files
						.internal(BattleGame.KIT_DIRECTORY + "/images/effects/swordcut/sword_effect_air.png")),
				3, 2, 20);
		swordcutEau = new GDXSprite(
				new Texture(Gdx.files
						.internal(BattleGame.KIT_DIRECTORY + "/images/effects/swordcut/sword_effect_eau.png")),
				3, 2, 20);
		swordcutFeu = new GDXSprite(
				new Texture(Gdx.files
						.internal(BattleGame.KIT_DIRECTORY + "/images/effects/swordcut/sword_effect_feu.png")),
				3, 2, 20);
		swordcutTerre = new GDXSprite(
				new Texture(Gdx.files
						.internal(BattleGame.KIT_DIRECTORY + "/images/effects/swordcut/sword_effect_terre.png")),
				3, 2, 20);

	}

	/**
	 * Any type without a case, and OEUF beyond its constructor, gets no radius, speed limit or
	 * particles; types not handled return null.
	 */
	public static PionBattle createPion(PlayerBattle player, PionBattle.Type type) {
		
		PionBattle pion = null;

		// Shared base values: speed_max is a per-type factor times battle_speed, for example FEU
		// 1000 × 2 = 2000, AIR 2400, ROI 1600 and TERRE 1000.
		int battle_tile_size = 80;
		float battle_speed = 2f;

		switch (type) {
		
		case OEUF:
			pion = new OeufBattle(player, type);
			break;

		case ROI:
			pion = new RoiBattle(player, type);
			pion.setRadiusInitial(battle_tile_size);
			pion.speed_max = 800 * battle_speed;
			// The copy constructor gives each pion its own effect, so one pion's running particles
			// do not move another's.
			pion.particles = new ParticleEffect(particlesRoi);
			break;

		case FEU:
			pion = new FeuBattle(player, type);
			pion.setRadiusInitial(battle_tile_size);
			pion.speed_max = 1000 * battle_speed;
			pion.particles = new ParticleEffect(particlesFeu);
			
			break;

		case EAU:
			pion = new EauBattle(player, type);
			pion.setRadiusInitial(battle_tile_size);
			pion.speed_max = 1000 * battle_speed;
			pion.particles = new ParticleEffect(particlesEau);
			break;

		case AIR:
			pion = new AirBattle(player, type);
			pion.setRadiusInitial(battle_tile_size);
			pion.speed_max = 1200 * battle_speed;
			pion.particles = new ParticleEffect(particlesAir);
			break;

		case TERRE:
			pion = new TerreBattle(player, type);
			pion.setRadiusInitial(battle_tile_size);
			pion.speed_max = 500 * battle_speed;
			pion.particles = new ParticleEffect(particlesTerre);
			break;
		
		default:
			break;

		}

		return pion;

	}

	public static PionBattle createPionFrom(PlayerBattle player, PionBattle pion) {

		// Only eggs need special care, because their content would be lost by building from the
		// type; the cast relies on OEUF pions being OeufBattle instances.
		if (pion.type == PionBattle.Type.OEUF) {
			OeufBattle oeuf = (OeufBattle) pion;
			OeufBattle newOeuf = new OeufBattle(player, pion.type);
			newOeuf.content = oeuf.content;
			return newOeuf;
		}

		return createPion(player, pion.type);
	}

	public static PionBattle createPion(PlayerBattle player, PionBattle.Type type, int x, int y) {
		
		return createPion(player, type);

	}

}
