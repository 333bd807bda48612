package resources;

import character.CharacterSystem;
import character.HeroCharacter;
import character.NPC;
import character.boss.Boss1;
import character.boss.Boss2;
import character.boss.Boss3;
import character.boss.Boss3Level6;
import character.boss.Boss4;
import character.boss.Boss5;
import character.boss.CaveBugBoss;
import character.boss.FatThugHard;
import character.boss.GreymanBoss;
import character.boss.SoldierBoss;
import character.boss.TownBoss;
import character.boss.WormBoss;
import character.enemy.Attacker;
import character.enemy.Beam;
import character.enemy.BeamHorizontal;
import character.enemy.BigPusher;
import character.enemy.BigSpikes;
import character.enemy.BlobSpitter;
import character.enemy.BlueBot;
import character.enemy.Bones;
import character.enemy.Bookworm;
import character.enemy.Bouncy;
import character.enemy.Brain;
import character.enemy.CaveCritter;
import character.enemy.CaveFlyingCritter;
import character.enemy.CaveFlyingCritterSpawner;
import character.enemy.CaveStatue;
import character.enemy.CeilingCrawler;
import character.enemy.CeilingJumper;
import character.enemy.Chaser;
import character.enemy.Chewer;
import character.enemy.Critter;
import character.enemy.Crusher;
import character.enemy.Crushman;
import character.enemy.CrushmanClimbSpawn;
import character.enemy.Dash;
import character.enemy.Dashlight;
import character.enemy.DieArea;
import character.enemy.Drone;
import character.enemy.ElectricityMachine;
import character.enemy.ElectricityWires;
import character.enemy.ExplosiveWoodenBox;
import character.enemy.ExplosiveWoodenBox2;
import character.enemy.FallingBallArea;
import character.enemy.FatFish;
import character.enemy.FatThug;
import character.enemy.FatThug2;
import character.enemy.Fish;
import character.enemy.FlamePlate;
import character.enemy.FlyingFish;
import character.enemy.ForceWallBlob;
import character.enemy.GasDroneSpawn;
import character.enemy.GasSquid;
import character.enemy.Gaslight;
import character.enemy.GlassBrick;
import character.enemy.Goon;
import character.enemy.Greenbug;
import character.enemy.Grenademan;
import character.enemy.GroundSpawner;
import character.enemy.Groundfire;
import character.enemy.HotFace;
import character.enemy.IceDrone;
import character.enemy.JawLizard;
import character.enemy.LightFloater;
import character.enemy.Lizard;
import character.enemy.Metalman;
import character.enemy.MetroidCrawler;
import character.enemy.MysteryEvil;
import character.enemy.Powerball;
import character.enemy.Pusher;
import character.enemy.RandomSpitter;
import character.enemy.RedDragon;
import character.enemy.RedDragon2;
import character.enemy.RibcageDrone;
import character.enemy.Sandman;
import character.enemy.SewerCrawler;
import character.enemy.ShadowSword;
import character.enemy.ShieldDrone;
import character.enemy.Shieldman;
import character.enemy.SideSlasher;
import character.enemy.SmallLizard;
import character.enemy.Snail;
import character.enemy.Snooze;
import character.enemy.Spikeball;
import character.enemy.SpikeballChain;
import character.enemy.Spikes;
import character.enemy.Spinner;
import character.enemy.Spirit;
import character.enemy.Spitup;
import character.enemy.Tentacle;
import character.enemy.UpfloaterArea;
import character.enemy.WalkingSideSlasher;
import character.enemy.WallMonster;
import character.enemy.WallspiderNest;
import character.enemy.YellowDragonArea;
import character.object.AIBlock;
import character.object.AnimatedInteractiveObject;
import character.object.ArcadeMachine;
import character.object.ArrowArea;
import character.object.BPDecrease;
import character.object.BPScreen;
import character.object.BigBlock;
import character.object.Birds;
import character.object.BlackForcefield;
import character.object.Bot;
import character.object.Box;
import character.object.BoxPad;
import character.object.Camera;
import character.object.CaveDesBrick;
import character.object.CaveKeyConector;
import character.object.Checkpoint;
import character.object.Chest;
import character.object.CollisionTest;
import character.object.Credits;
import character.object.CrumblingBrick;
import character.object.DesBrick;
import character.object.DesClue;
import character.object.DesDoor;
import character.object.DestroyableLamp;
import character.object.Door;
import character.object.DoorLink;
import character.object.DoorLink2;
import character.object.DroneBowl;
import character.object.DroneEgg;
import character.object.DroneEggIndicator;
import character.object.EffectControl;
import character.object.ExplosiveDoor;
import character.object.FallingLeaves;
import character.object.FlowerVase;
import character.object.FlyingBot;
import character.object.Forcefield;
import character.object.GarageDoor;
import character.object.Graffiti;
import character.object.GraffitiColorOrb;
import character.object.GraffitiLock;
import character.object.HealthPickup;
import character.object.HeroPad;
import character.object.ItemPickup;
import character.object.Jukebox;
import character.object.KeyBox;
import character.object.Level1Screen;
import character.object.Lever;
import character.object.Lever2;
import character.object.LightArea;
import character.object.Motorcycle;
import character.object.MovableDrone;
import character.object.MovingPlatform;
import character.object.MovingPlatform2;
import character.object.NoWaterArea;
import character.object.NumberItem;
import character.object.NumberItemControl;
import character.object.ObjectControl;
import character.object.OldPhoto;
import character.object.OvenArea;
import character.object.Pinball;
import character.object.Puzzle1Power3;
import character.object.Puzzle2Colors;
import character.object.Puzzle3Colors;
import character.object.Puzzle4Wires;
import character.object.Puzzle4WiresBatterySlot;
import character.object.Puzzle5Glow;
import character.object.Puzzle5Painting;
import character.object.Puzzle6WaterPipes;
import character.object.Puzzle7ColorPart;
import character.object.Puzzle7ColorRenderer;
import character.object.ReflectorBox;
import character.object.ReflectorBoxLever;
import character.object.ScenaryObject;
import character.object.SecretBatteryHatch;
import character.object.SecretHatch;
import character.object.ShopItems;
import character.object.ShopTerminal;
import character.object.Sign;
import character.object.Speakers;
import character.object.SwitchInv;
import character.object.Telephone;
import character.object.TeleportStation;
import character.object.Tree;
import character.object.TreeFlower;
import character.object.TurningHead;
import character.object.TurningHeadControl;
import character.object.WaterArea;
import character.object.WaterPipe;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GArrayList;

/**
 * Maps numeric character ids to the class that parses them, and reads and writes the character
 * blocks of a map stream.
 */
public final class TileMapLoader {

	/**
	 * Difficulty value stored at each of the three block positions, in file order; readCharacters
	 * compares each entry with the requested difficulty, so the array needs at least three
	 * entries.
	 */
	private static final int[] difOrder;

	/**
	 * Reads one character whose type is given by the numeric id cid.
	 * Returns null for unknown ids or when reading fails.
	 */
	public static character.Character readCharacter(int cid, DataInputStream dis) {
		try {
			// The caller has already consumed the id int; each case reads only the rest of that
			// record. An id with no case reads nothing and returns null, so the bytes of such a
			// record are left in the stream and the caller reads the next id from them. Every id
			// that can appear in a file therefore needs a case here.
			switch(cid) {
			case 0:
				return HeroCharacter.readCharacter(dis);
			case 2:
				return Greenbug.readCharacter(dis);
			case 4:
				return Critter.readCharacter(dis);
			case 5:
				return BPScreen.readCharacter(dis);
			case 6:
				return CeilingCrawler.readCharacter(dis);
			case 7:
				return MysteryEvil.readCharacter(dis);
			case 8:
				return DesBrick.readCharacter(dis);
			case 9:
				return BPDecrease.readCharacter(dis);
			case 10:
				return GroundSpawner.readCharacter(dis);
			case 11:
				return Chewer.readCharacter(dis);
			case 12:
				return Spikes.readCharacter(dis);
			case 13:
				return AIBlock.readCharacter(dis);
			case 15:
				return Box.readCharacter(dis);
			case 16:
				return BoxPad.readCharacter(dis);
			case 17:
				return Door.readCharacter(dis);
			case 19:
				return Drone.readCharacter(dis);
			case 20:
				return Puzzle1Power3.readCharacter(dis);
			case 22:
				return Gaslight.readCharacter(dis);
			case 23:
				return ObjectControl.readCharacter(dis);
			case 24:
				return Puzzle2Colors.readCharacter(dis);
			case 26:
				return HealthPickup.readCharacter(dis);
			case 27:
				return Tree.readCharacter(dis);
			case 28:
				return Chaser.readCharacter(dis);
			case 29:
				return Dash.readCharacter(dis);
			case 31:
				return WaterArea.readCharacter(dis);
			case 32:
				return TreeFlower.readCharacter(dis);
			case 33:
				return Boss1.readCharacter(dis);
			case 35:
				return NPC.readCharacter(dis);
			case 36:
				return DieArea.readCharacter(dis);
			case 37:
				return Chest.readCharacter(dis);
			case 38:
				return Checkpoint.readCharacter(dis);
			case 39:
				return Forcefield.readCharacter(dis);
			case 40:
				return MovingPlatform.readCharacter(dis);
			case 42:
				return FallingBallArea.readCharacter(dis);
			case 43:
				return WallMonster.readCharacter(dis);
			case 44:
				return Spikeball.readCharacter(dis);
			case 46:
				return Sign.readCharacter(dis);
			case 47:
				return SwitchInv.readCharacter(dis);
			case 48:
				return Bookworm.readCharacter(dis);
			case 49:
				return Spitup.readCharacter(dis);
			case 50:
				return Bones.readCharacter(dis);
			case 52:
				return SpikeballChain.readCharacter(dis);
			case 53:
				return Spirit.readCharacter(dis);
			case 54:
				return Powerball.readCharacter(dis);
			case 55:
				return EffectControl.readCharacter(dis);
			case 56:
				return RedDragon.readCharacter(dis);
			case 57:
				return Fish.readCharacter(dis);
			case 58:
				return FatFish.readCharacter(dis);
			case 59:
				return Brain.readCharacter(dis);
			case 60:
				return ArrowArea.readCharacter(dis);
			case 61:
				return Lizard.readCharacter(dis);
			case 64:
				return Sandman.readCharacter(dis);
			case 65:
				return BlobSpitter.readCharacter(dis);
			case 66:
				return Boss2.readCharacter(dis);
			case 68:
				return Snooze.readCharacter(dis);
			case 69:
				return ItemPickup.readCharacter(dis);
			case 70:
				return NumberItem.readCharacter(dis);
			case 71:
				return Bouncy.readCharacter(dis);
			case 74:
				return UpfloaterArea.readCharacter(dis);
			case 75:
				return LightFloater.readCharacter(dis);
			case 76:
				return Puzzle3Colors.readCharacter(dis);
			case 78:
				return DoorLink.readCharacter(dis);
			case 79:
				return Groundfire.readCharacter(dis);
			case 80:
				return Spinner.readCharacter(dis);
			case 83:
				return Beam.readCharacter(dis);
			case 84:
				return DoorLink2.readCharacter(dis);
			case 85:
				return Puzzle4Wires.readCharacter(dis);
			case 86:
				return Puzzle4WiresBatterySlot.readCharacter(dis);
			case 87:
				return YellowDragonArea.readCharacter(dis);
			case 88:
				return Lever.readCharacter(dis);
			case 89:
				return RedDragon2.readCharacter(dis);
			case 91:
				return Graffiti.readCharacter(dis);
			case 92:
				return GraffitiColorOrb.readCharacter(dis);
			case 93:
				return GraffitiLock.readCharacter(dis);
			case 94:
				return NumberItemControl.readCharacter(dis);
			case 95:
				return FatThug.readCharacter(dis);
			case 96:
				return SideSlasher.readCharacter(dis);
			case 97:
				return Boss3.readCharacter(dis);
			case 100:
				return MovableDrone.readCharacter(dis);
			case 101:
				return DroneEgg.readCharacter(dis);
			case 102:
				return ArcadeMachine.readCharacter(dis);
			case 104:
				return ForceWallBlob.readCharacter(dis);
			case 105:
				return Shieldman.readCharacter(dis);
			case 106:
				return CrumblingBrick.readCharacter(dis);
			case 107:
				return FallingLeaves.readCharacter(dis);
			case 108:
				return DroneBowl.readCharacter(dis);
			case 109:
				return DroneEggIndicator.readCharacter(dis);
			case 110:
				return SecretHatch.readCharacter(dis);
			case 111:
				return OldPhoto.readCharacter(dis);
			case 112:
				return DesDoor.readCharacter(dis);
			case 113:
				return Attacker.readCharacter(dis);
			case 114:
				return Boss4.readCharacter(dis);
			case 119:
				return Pusher.readCharacter(dis);
			case 120:
				return SmallLizard.readCharacter(dis);
			case 121:
				return FatThugHard.readCharacter(dis);
			case 122:
				return Goon.readCharacter(dis);
			case 123:
				return KeyBox.readCharacter(dis);
			case 124:
				return BigBlock.readCharacter(dis);
			case 125:
				return MovingPlatform2.readCharacter(dis);
			case 126:
				return ShopItems.readCharacter(dis);
			case 127:
				return BeamHorizontal.readCharacter(dis);
			case 129:
				return CaveCritter.readCharacter(dis);
			case 130:
				return CaveFlyingCritter.readCharacter(dis);
			case 131:
				return CaveFlyingCritterSpawner.readCharacter(dis);
			case 132:
				return CaveStatue.readCharacter(dis);
			case 133:
				return CaveKeyConector.readCharacter(dis);
			case 134:
				return CaveBugBoss.readCharacter(dis);
			case 135:
				return SoldierBoss.readCharacter(dis);
			case 136:
				return HotFace.readCharacter(dis);
			case 137:
				return Grenademan.readCharacter(dis);
			case 138:
				return ElectricityMachine.readCharacter(dis);
			case 139:
				return ShadowSword.readCharacter(dis);
			case 140:
				return CaveDesBrick.readCharacter(dis);
			case 141:
				return ReflectorBox.readCharacter(dis);
			case 142:
				return ReflectorBoxLever.readCharacter(dis);
			case 143:
				return OvenArea.readCharacter(dis);
			case 144:
				return ShieldDrone.readCharacter(dis);
			case 145:
				return Crushman.readCharacter(dis);
			case 146:
				return CrushmanClimbSpawn.readCharacter(dis);
			case 147:
				return Lever2.readCharacter(dis);
			case 148:
				return Tentacle.readCharacter(dis);
			case 149:
				return GarageDoor.readCharacter(dis);
			case 150:
				return Boss3Level6.readCharacter(dis);
			case 151:
				return Metalman.readCharacter(dis);
			case 152:
				return WormBoss.readCharacter(dis);
			case 153:
				return NoWaterArea.readCharacter(dis);
			case 154:
				return Birds.readCharacter(dis);
			case 155:
				return FlamePlate.readCharacter(dis);
			case 156:
				return RandomSpitter.readCharacter(dis);
			case 157:
				return FlowerVase.readCharacter(dis);
			case 158:
				return Camera.readCharacter(dis);
			case 159:
				return Speakers.readCharacter(dis);
			case 160:
				return DesClue.readCharacter(dis);
			case 161:
				return GasSquid.readCharacter(dis);
			case 162:
				return BlackForcefield.readCharacter(dis);
			case 163:
				return BigSpikes.readCharacter(dis);
			case 164:
				return GlassBrick.readCharacter(dis);
			case 165:
				return JawLizard.readCharacter(dis);
			case 166:
				return IceDrone.readCharacter(dis);
			case 167:
				return TownBoss.readCharacter(dis);
			case 169:
				return ShopTerminal.readCharacter(dis);
			case 172:
				return WaterPipe.readCharacter(dis);
			case 173:
				return BlueBot.readCharacter(dis);
			case 174:
				return Motorcycle.readCharacter(dis);
			case 175:
				return MetroidCrawler.readCharacter(dis);
			case 176:
				return Puzzle5Glow.readCharacter(dis);
			case 177:
				return LightArea.readCharacter(dis);
			case 178:
				return DestroyableLamp.readCharacter(dis);
			case 179:
				return Snail.readCharacter(dis);
			case 180:
				return Dashlight.readCharacter(dis);
			case 181:
				return Telephone.readCharacter(dis);
			case 182:
				return Puzzle5Painting.readCharacter(dis);
			case 183:
				return TurningHead.readCharacter(dis);
			case 184:
				return HeroPad.readCharacter(dis);
			case 185:
				return TurningHeadControl.readCharacter(dis);
			case 186:
				return Pinball.readCharacter(dis);
			case 187:
				return TeleportStation.readCharacter(dis);
			case 188:
				return Boss5.readCharacter(dis);
			case 189:
				return ExplosiveWoodenBox.readCharacter(dis);
			case 190:
				return ExplosiveWoodenBox2.readCharacter(dis);
			case 192:
				return WallspiderNest.readCharacter(dis);
			case 194:
				return CeilingJumper.readCharacter(dis);
			case 195:
				return Jukebox.readCharacter(dis);
			case 196:
				return SewerCrawler.readCharacter(dis);
			case 197:
				return FatThug2.readCharacter(dis);
			case 199:
				return BigPusher.readCharacter(dis);
			case 200:
				return ExplosiveDoor.readCharacter(dis);
			case 201:
				return WalkingSideSlasher.readCharacter(dis);
			case 202:
				return GreymanBoss.readCharacter(dis);
			case 203:
				return Level1Screen.readCharacter(dis);
			case 204:
				return FlyingFish.readCharacter(dis);
			case 206:
				return RibcageDrone.readCharacter(dis);
			case 208:
				return CollisionTest.readCharacter(dis);
			case 209:
				return ElectricityWires.readCharacter(dis);
			case 210:
				return SecretBatteryHatch.readCharacter(dis);
			case 211:
				return Puzzle6WaterPipes.readCharacter(dis);
			case 212:
				return Crusher.readCharacter(dis);
			case 213:
				return Credits.readCharacter(dis);
			case 214:
				return AnimatedInteractiveObject.readCharacter(dis);
			case 216:
				return GasDroneSpawn.readCharacter(dis);
			case 218:
				return Puzzle7ColorPart.readCharacter(dis);
			case 219:
				return Puzzle7ColorRenderer.readCharacter(dis);
			case 221:
				return Bot.readCharacter(dis);
			case 222:
				return ScenaryObject.readCharacter(dis);
			case 223:
				return FlyingBot.readCharacter(dis);
			}
		} catch(Exception exc) {
			// A failing record is only printed and turns into null; the stream position is
			// wherever the failing reader stopped.
			exc.printStackTrace();
		}
		// Reached for unknown ids and after a caught exception; callers treat null as "nothing to
		// add".
		return null;
	} 
	
	/**
	 * Writes the total byte size of the characters, then each character,
	 * then -1 as end marker.
	 */
	public static void writeCharacters(GArrayList<character.Character> characters, DataOutputStream dos) {
		try {
			// The size must count every byte the writeCharacter calls below emit, because the
			// difficulty reader skips a block by this value. A wrong getBytesForCharacter shifts
			// the reader into the middle of the next block.
			int len = 0;
			for(int i = 0; i < characters.size(); i++) {
				len += characters.get(i).getBytesForCharacter();
			}
			// The size excludes the -1 end marker. For two characters of 20 and 12 bytes this
			// writes 32, then those 32 bytes, then the 4-byte marker: 40 bytes after the size int.
			dos.writeInt(len);
			for(int i = 0; i < characters.size(); i++) {
				characters.get(i).writeCharacter(dos);
			}
			// Readers loop until they see this value, so no character record may start with the
			// int -1.
			dos.writeInt(-1);
		} catch(Exception exc) {
			exc.printStackTrace();
		}
	}
	
	public static void readCharacters(CharacterSystem characterSystem, DataInputStream dis) {
		try {
			// byte size of the block, not needed here
			dis.readInt();
			// Record ids follow back to back until the -1 marker; an empty list yields just the
			// marker.
			int cid = dis.readInt();
			while(cid != -1) {
				character.Character c = readCharacter(cid, dis);
				// Null results are dropped, so the loop goes on with the next int as an id.
				if(c != null) {
					characterSystem.add(c);
				}
				cid = dis.readInt();
			}
		} catch(Exception exc) {
			exc.printStackTrace();
		}
	}
	
	/**
	 * Reads the three per-difficulty character blocks and keeps only the one
	 * matching the given difficulty; the others are skipped by their byte size
	 * plus the 4-byte end marker.
	 */
	public static void readCharacters(CharacterSystem characterSystem, int difficulty, DataInputStream dis) {
		try {
			// The stream always holds exactly three blocks, each laid out as writeCharacters
			// writes it. After each block, on either branch, the position is at the next block's
			// size int.
			for(int difIndex = 0; difIndex < 3; difIndex++) {
				// Read for every block, but only the skip branch uses it.
				int size = dis.readInt();
				// If no entry of difOrder equals difficulty, all three blocks are skipped and
				// nothing is added. If several entries match, each matching block is loaded.
				if(difOrder[difIndex] == difficulty) {
					// Same loop as the single-block reader. Reading the -1 marker consumes those 4
					// bytes, which matches the +4 in the skip branch.
					int cid = dis.readInt();
					while(cid != -1) {
						character.Character c = readCharacter(cid, dis);
						if(c != null) {
							characterSystem.add(c);
						}
						cid = dis.readInt();
					}
				} else {
					// The +4 skips the end marker, which the size does not count. A size of 32
					// skips 36 bytes.
					dis.skip(size+4);
				}
			}
		} catch(Exception exc) {
			exc.printStackTrace();
		}
	}
	
}
