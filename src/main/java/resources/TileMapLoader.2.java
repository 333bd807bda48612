package resources;

import game.Dialogue;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * This class holds only a static writer for the NPC dialogue file. It keeps no instance state, and
 * it is final.
 */
public final class TileMapLoader {

    /** 
     * helper method to write NPC dialogues into a compressed file
     */
    public static void writeNPCDialogues() {
    	// All entries are written in one pass inside one try. If any write fails, the remaining
    	// entries are skipped, the stack trace is printed and the method returns normally. The
    	// caller cannot tell a complete file from a partial one.
    	try {
        	// The reader has to take the fields in exactly this order: one int count, then per
        	// entry an int id, an int type, an int line count and that many UTF strings. The count
        	// written below must equal the number of blocks, not the highest id. 91 blocks follow.
        	// Ids run from 0 to 92, with 14, 15 and 89 not written, 43 written twice and 51
        	// written after 53.
        	DataOutputStream fos = ResourceLoader.newCompressedBinaryOutputStream("npcs.tmp");    	
        	// NL is a literal "\n", not the platform separator, so the bytes written are the same
        	// on every system. In writeUTF's encoding each break costs one byte.
        	final String NL = "\n";
        	// number of entries; each entry is: id, type, line count, then the lines
        	fos.writeInt(91);
	        
			/* COMPUTER */
			fos.writeInt(0); 	fos.writeInt(4); fos.writeInt(2);	
			{
				// The third int of every header must equal the number of writeUTF calls in its
				// block, here 2. A mismatch shifts every later entry, so the reader takes string
				// bytes as ints from that point on.
				fos.writeUTF("I used to dream about romantic love and"+NL+"magic when I first stepped into this office"+NL+"40 years ago. Now my values have"+NL+"changed.");
				fos.writeUTF("The dream world faded, and more worth"+NL+"was placed on good health, money and"+NL+"peace around me.");
			}

			/* COMPUTER2 */
			fos.writeInt(1); 	fos.writeInt(0); fos.writeInt(2);
			{
				fos.writeUTF("All these wonderful days of entertainment..."+NL+"Until the point when you realise you"+NL+"haven't become anything.");
				fos.writeUTF("Question is, what to do now when there's"+NL+"no fantasy to grab on to.");
			}

			/* EVILMONSTER */
			fos.writeInt(2); 	fos.writeInt(1); fos.writeInt(1);	
			{
				fos.writeUTF("Most of these monsters you imagine, they"+NL+"aren't real, you just seem bored and built"+NL+"this around you. Just talk to real people"+NL+"although you'll never know what to expect.");
			}

			/* FRIENDLYBOY */
			fos.writeInt(3); 	fos.writeInt(2); fos.writeInt(2);	
			{
				fos.writeUTF("Can you bring this CD for my friend Riley,"+NL+"he's around somewhere on another floor."+NL+"He's down lately and music is sometimes"+NL+"exactly what's needed.");
				fos.writeUTF("My opinion of entertainment is that too"+NL+"much of it makes you numb to the world."+NL+"That's why I maintain these machines"+NL+"around here with the other workers.");
			}

			/* WELCOME_TXT */
			fos.writeInt(4); 	fos.writeInt(3); fos.writeInt(1);	
			{
				// Id 4 and id 92 open with the same three lines, but they are stored as two
				// separate strings. Editing one does not change the other.
				fos.writeUTF("Welcome to the lobby of the old"+NL+"Dots House Inc. The building has 5 sections."+NL+"On this floor people worked on computer"+NL+"entertainment. Enjoy your visit in...");
			}

			/* LIBRARY_TXT */
			fos.writeInt(5); 	fos.writeInt(4); fos.writeInt(2);	
			{
				// The trailing NL+"" makes this string end with a line break. The empty literal
				// adds no bytes.
				fos.writeUTF("Business feels safe if you know every"+NL+"detail about it. I visit the library to find"+NL+"things that open new paths for me."+NL+"");
				fos.writeUTF("I'm afraid I'll grow old, and it'll get boring"+NL+"if I keep holding on to the one thing that"+NL+"I know. Challenge myself with each new"+NL+"step is what I must do, then I'm never"+NL+"bored.");
			}

			/* NPC_ROBOT */
			fos.writeInt(6); 	fos.writeInt(9); fos.writeInt(2);	
			{
				fos.writeUTF("I looked for my own way to be a somebody."+NL+"Is that the reason I deserved to fall so low,"+NL+"the reason for all these evil words I heard?"+NL+"That woman is driving me nuts, she just"+NL+"can't stop talking.");
				fos.writeUTF("She's selfish, stubborn and evil. There's"+NL+"some truth to what shes says, but it's"+NL+"exaggerated to the point of ridiculousness.");
			}

			/* NPC_ROBOT2 */
			fos.writeInt(7); 	fos.writeInt(9); fos.writeInt(2);	
			{
				fos.writeUTF("Isn't all the beautiful stuff people do the"+NL+"right thing? One that can pull you out of"+NL+"the dirt during these hard times, so many"+NL+"things worth waiting for during life.");
				fos.writeUTF("I guess in this life it's over when everything"+NL+"you wanted to experience is consumed,"+NL+"but wish no harm to others and watch"+NL+"your tongue - it's mostly misleading.");
			}

			/* NPC_DIEGO */
			fos.writeInt(8); 	fos.writeInt(13); fos.writeInt(2);	
			{
				fos.writeUTF("Thanks for the music man. Best regards to"+NL+"Caren. Can't meet her in person - she got a"+NL+"new boyfriend and I don't want to get"+NL+"involved in her life, don't want to hurt the"+NL+"fellow unconsciously - he's a nice guy.");
				fos.writeUTF("Anyway, here's some useful stuff for"+NL+"your time.");
			}

			/* NOT_ENOUGH_BATTERY1 */
			fos.writeInt(9); 	fos.writeInt(6); fos.writeInt(1);	
			{
				fos.writeUTF("The battery seems to be missing.");
			}

			/* NOT_ENOUGH_BATTERY2 */
			fos.writeInt(10); 	fos.writeInt(6); fos.writeInt(1);	
			{
				// Worked size: each header is three big-endian ints, 12 bytes. writeUTF adds a
				// two-byte length before the text. This ASCII line is 24 characters, so it takes
				// 26 bytes, and the whole entry takes 38.
				fos.writeUTF("There is no electricity.");
			}

			/* LETTER_FROM_RILEY */
			fos.writeInt(11); 	fos.writeInt(6); fos.writeInt(1);	
			{
				fos.writeUTF("Somthing seems to be missing.");
			}

			/* LOCKED_DOOR */
			fos.writeInt(12); 	fos.writeInt(6); fos.writeInt(1);	
			{
				fos.writeUTF("Needs some sort of key.");
			}

			/* NPC_PEDRO */
			fos.writeInt(13); 	fos.writeInt(14); fos.writeInt(2);	
			{
				fos.writeUTF("Hey mate! I've seen you around. I'm"+NL+"leaving this place, got enough to open"+NL+"up my own shop just nearby."+NL+"Legal thing you know.");
				fos.writeUTF("Here, you can take the key to my old room"+NL+"if you ever find it. I left some valuable"+NL+"stuff there, but I don't need it anymore."+NL+"If you need supplies, visit me at the dojo"+NL+"like building outside Dots House Inc.");
			}

			/* ROUTE_THE_WINNER */
			fos.writeInt(16); 	fos.writeInt(5); fos.writeInt(2);	
			{
				fos.writeUTF("Silence, boy. You're like a child, never"+NL+"responsible for his actions, unable to stand"+NL+"alone in this world. Eventually you'll be"+NL+"mine; the sooner you'll surrender to my"+NL+"power the better.");
				fos.writeUTF("Succumb to these sounds of love.");
			}

			/* ROUTE_THE_WOMAN */
			fos.writeInt(17); 	fos.writeInt(6); fos.writeInt(2);	
			{
				fos.writeUTF("Oh, you evil woman. For what do I"+NL+"deserve your hate. You placed me under"+NL+"a magnifying glass until everything about"+NL+"me disgusted you, I don't even feel your"+NL+"poison anymore.");
				fos.writeUTF("I almost even feel like I have forgiven"+NL+"everything because it's irrelevant in"+NL+"the current moment. I break this chain"+NL+"with you, live your life in peace.");
			}

			/* ROUTE_THE_GEEK */
			fos.writeInt(18); 	fos.writeInt(7); fos.writeInt(1);	
			{
				// A single-line entry: the header declares 1, and one string follows.
				fos.writeUTF("Stop your struggle, and I'll guide you"+NL+"in this world. Follow me to the path of"+NL+"righteousness, because there's only one"+NL+"true path. Go astray, and you'll be lost"+NL+"and confused.");
			}

			/* ROUTE_THE_LADY */
			fos.writeInt(19); 	fos.writeInt(6); fos.writeInt(2);	
			{
				fos.writeUTF("Your words are wise, but I see through you"+NL+"as you talk. The world you are showing"+NL+"to me seems right and truthful, but why"+NL+"then do you stubbornly still gather"+NL+"other's approval of your words?");
				fos.writeUTF("You are smarter than me, but childish,"+NL+"because you are playing with wisdom."+NL+"You aren't showing me light, you are"+NL+"pushing me further into darkness.");
			}

			/* BOOK_FROM_WOMAN */
			fos.writeInt(20); 	fos.writeInt(6); fos.writeInt(1);	
			{
				fos.writeUTF("There's an image stuck behind those"+NL+"papers. I wonder how long has it"+NL+"been here...");
			}

			/* COMPUTER3 */
			fos.writeInt(21); 	fos.writeInt(8); fos.writeInt(1);	
			{
				fos.writeUTF("Machines are the most fun, but the biggest"+NL+"curse at the same time. I don't have many"+NL+"friends, so stay away from my machine."+NL+"Objects become too personal when"+NL+"important.");
			}

			/* EVILMONSTER2 */
			fos.writeInt(22); 	fos.writeInt(6); fos.writeInt(3);	
			{
				// Three lines are declared, and three writeUTF calls follow in this block.
				fos.writeUTF("Just leave that machine alone for a while,"+NL+"and come out.");
				fos.writeUTF("These days many people are just spending"+NL+"all their time on the computer, and even"+NL+"if you were born as a social creature, you"+NL+"have to go along with this, because"+NL+"everybody else does.");
				fos.writeUTF("I'll stop your machine for a while.");
			}
	        
            /* WALL DUDE EVIL */
		    fos.writeInt(23);     fos.writeInt(10); fos.writeInt(1);
		    {
		    	fos.writeUTF("The woman is mine, pretty boy."+NL+"In the end, they always choose the alpha"+NL+"male over the smart mouths."+NL+"Raw Force, buddy!");
		    }
	        
			/* SECURITY */
		    fos.writeInt(24);     fos.writeInt(11); fos.writeInt(2);
		    {
		    	fos.writeUTF("Hey, friend! You come here too often."+NL+"Don't you have anything better to do than"+NL+"wander around here? Some people are"+NL+"seriously working here.");
		    	fos.writeUTF("Also how many times have you forgotten"+NL+"to pay for the drinks at the bar?"+NL+"Today you really piss me off.");
		    }
	        
		    /* ROUTE_THE_GUIDE */
		    fos.writeInt(25);     fos.writeInt(7); fos.writeInt(1);
		    {
		    	fos.writeUTF("You are right! I'm not enlightened, but"+NL+"you can still find inspiration in my words."+NL+"I'll show you the way through this floor,"+NL+"because I know every inch of it.");
		    }
	        
		      /* KEY_NPC 0 */
		    fos.writeInt(26);     fos.writeInt(6); fos.writeInt(1);
		    {
		    	// Ends with a line break, because NL is followed by an empty literal.
		    	fos.writeUTF("There is place for multiple key shards here."+NL+"");
		    }
	        
		    /* KEY_NPC 1 */
		    fos.writeInt(27);     fos.writeInt(6); fos.writeInt(1);
		    {
		    	fos.writeUTF("I still don't have all the key shards...");
		    }
		    
            /* NPC_STAFF */
		    fos.writeInt(28);     fos.writeInt(5); fos.writeInt(1);
		    {
		    	fos.writeUTF("Stubborn I see, you don't respect my"+NL+"feminine power. My men will teach"+NL+"you a lesson!");
		    }
	        
		      /* SECURITY 2 */
		    fos.writeInt(29);     fos.writeInt(11); fos.writeInt(2);
		    {
		    	fos.writeUTF("Riley is a nice guy, but he's not strong."+NL+"There have been several years of"+NL+"depression when the company almost"+NL+"went bankrupt. Many divorced, because"+NL+"they couldn't support their families.");
		    	fos.writeUTF("Came here to drink it down.");
		    }
	        
		    /* ROUTE_THE_SAGE */
		    fos.writeInt(30);     fos.writeInt(9); fos.writeInt(1);
		    {
		    	fos.writeUTF("When you see the reality surrounding"+NL+"yourself in the current moment, you"+NL+"become worthless in your own eyes. I see"+NL+"you here every week wandering around"+NL+"aimlessly, I wish you could find your worth.");
		    }
	        
            /* NPC_NEKO */
		    fos.writeInt(31);     fos.writeInt(3); fos.writeInt(1);
		    {
		    	fos.writeUTF("What's wrong with you? You're too"+NL+"afraid to say that you like me or what?"+NL+"Stop ignoring me! I see you have issues,"+NL+"but it doesn't mean we can't talk.");
		    }
	        
            /* NPC_STAFF 2 */
		    fos.writeInt(32);     fos.writeInt(5); fos.writeInt(1);
		    {
		    	fos.writeUTF("You don't want to be my love toy?"+NL+"Fine! Now leave me alone little man!");
		    }
	        
			/* NPC_NEKO 2 */
			fos.writeInt(33); 	fos.writeInt(3); fos.writeInt(1);	
			{
				fos.writeUTF("Hey! I'm placing these here flowers"+NL+"everywhere. Together with the old walls"+NL+"it makes me feel like I'm in a castle."+NL+"I just can't get enough flowers for the"+NL+"whole place.");
			}

            /* COMPUTER BRAINZ */
			fos.writeInt(34); 	fos.writeInt(4); fos.writeInt(2);	
			{
				fos.writeUTF("This strange machine clears your mind of"+NL+"unwanted thoughts, and gives temporary"+NL+"peace. I use it when I want to escape work"+NL+"and relax.");
				fos.writeUTF("There are several in this building, they"+NL+"were very useful for releasing stress from"+NL+"workers when the company was in it's"+NL+"early days.");
			}

            /* COMPUTER BRAINZ 2 */
			fos.writeInt(35); 	fos.writeInt(4); fos.writeInt(2);	
			{
				// Like the entry above, this string ends in a line break.
				fos.writeUTF("I see you've come to this place, stressed,"+NL+"somewhat in pain. This machine is not"+NL+"like drugs, but it will help you, trust me."+NL+"");
				fos.writeUTF("I know the feeling when your brain is"+NL+"so active you can't even relax. When"+NL+"something in your life is very important,"+NL+"you can't leave it, but at the same time"+NL+"you want it off your shoulders.");
			}

            /* COMPUTER BRAINZ 3 */
			fos.writeInt(36); 	fos.writeInt(4); fos.writeInt(1);	
			{
				fos.writeUTF("How do you feel now, relieved? I feel"+NL+"like I'm on the edge all the time when"+NL+"my mind is full of thoughts about my"+NL+"business, but I'm afraid to step away"+NL+"from it and go into peaceful eternity.");
			}
			
            /* COMPUTER FOOD */
			fos.writeInt(37); 	fos.writeInt(12); fos.writeInt(2);	
			{
				fos.writeUTF("Boss speaking! Trees grow and bring"+NL+"fruits. Let's be fruitful today, and look"+NL+"into the future. Your life is important"+NL+"to us. Keep our company growing as"+NL+"your life improves.");
				fos.writeUTF("Become one with the company."+NL+"Work hard and you'll be rewarded."+NL+"I'm always watching to lend a helping"+NL+"hand where needed.");
			}
		
            /* GIRL LIBRARY */
			fos.writeInt(38); 	fos.writeInt(3); fos.writeInt(2);	
			{
				fos.writeUTF("Oh, he's speaking again. Like he ever"+NL+"cared! He hired hundreds of people"+NL+"during times of bankruptcy, but look at"+NL+"this place now, it's become a piece of art"+NL+"rather than anything related to business.");
				fos.writeUTF("I like it that way, It looks like he's still"+NL+"holding on to that old vision, but it's"+NL+"fading. I am just a humble girl doing"+NL+"minor chores around the place. No one"+NL+"bothers me, I feel safe for time being.");
			}
			
            /* LIBRARY BOOK TXT */
			fos.writeInt(39); 	fos.writeInt(3); fos.writeInt(1);	
			{
				fos.writeUTF("Welcome to the library of the old"+NL+"Dots House Inc. I come here to read often,"+NL+"just they're not the newest books around."+NL+"The art book section is great though."+NL+"Enjoy your visit!");
			}
			
            /* BABE */
			fos.writeInt(40); 	fos.writeInt(3); fos.writeInt(2);	
			{
				fos.writeUTF("Hey! My work ends today, I'm waiting"+NL+"for the lift so I can sign off from work"+NL+"earlier. What's your business? You don't"+NL+"seem to be leaving yet, looks like"+NL+"something is bothering you.");
				fos.writeUTF("Well, we can hang out this evening"+NL+"when you're done with what it is that"+NL+"you're doing.");
			}
		
            /* FLOWER VASE */
			fos.writeInt(41); 	fos.writeInt(6); fos.writeInt(1);	
			{
				fos.writeUTF("Just some vase with a bit of water in it.");
			}
			
			/* FRIENDLY LADY1 */
			fos.writeInt(42); 	fos.writeInt(3); fos.writeInt(2);	
			{
				fos.writeUTF("Hey! I come here to eat my dinner, this"+NL+"is the most peaceful corner.");
				fos.writeUTF("No, I don't hang out with Riley much."+NL+"He's a smart talking drunk, slacking off"+NL+"at his work.");
			}

			/* FEAR THEM TXT */
			fos.writeInt(43); 	fos.writeInt(9); fos.writeInt(2);	
			{
				fos.writeUTF("Overcoming your fears makes you"+NL+"confident for some period of time, but"+NL+"time passes, and fears grow again like"+NL+"grass after the winter.");
				fos.writeUTF("How to become fearless, for that I have"+NL+"no guidance. For today, step over your"+NL+"fears, if even a little. It will help you feel"+NL+"calmer about life.");
			}

			/* FEAR THEM TXT 2 */
			fos.writeInt(43); 	fos.writeInt(9); fos.writeInt(2);	
			{
				// This block reuses id 43 with slightly different wording. Both blocks are written
				// one after the other, and both count toward the 91.
				fos.writeUTF("Overcoming your fears makes you"+NL+"confident for some period of time, but"+NL+"time passes, and fears grow again like"+NL+"the grass after the winter.");
				fos.writeUTF("How to become fearless, for that I have"+NL+"no guidance, but for today, step over"+NL+"your fears, if even a little. It will help you"+NL+"feel more calm about life.");
			} 

            /* NO COIN */
			fos.writeInt(44); 	fos.writeInt(6); fos.writeInt(1);	
			{
				fos.writeUTF("I wonder what this is. Worth making a call."+NL+"There was a phone booth somewhere last"+NL+"time I wandered around.");
			}

            /* WELL FED */
			fos.writeInt(45); 	fos.writeInt(1); fos.writeInt(6);	
			{
				// This block declares six lines, and six writeUTF calls follow. Adding or removing
				// a line here means changing the 6 in the header too.
				fos.writeUTF("May the sun be on your shoulders,"+NL+"traveller, during your journey!");
				fos.writeUTF("May I ask a favour? I promised Blake"+NL+"the artist I would bring him rare eastern"+NL+"art materials. He's usually at the lounge."+NL+"I can't go because of this garden and the"+NL+"calm waves in the lake.");
				fos.writeUTF("I'm so self-fulfilled in the present moment,"+NL+"I don't want to move an inch. I want to stay"+NL+"with this feeling for several more hours"+NL+"until it fades like everything else in my life,"+NL+"bringing something else new in its place.");
				fos.writeUTF("It's never been said that the new is always"+NL+"better. It might rather bring hardships,"+NL+"making you look back for feelings from"+NL+"the past.");
				fos.writeUTF("Sometimes it's worth taking risks to learn"+NL+"something new, try new food you haven't"+NL+"eaten before, or you can stay in comfort,"+NL+"whatever you choose.");
				fos.writeUTF("Here's the package for Blake the artist."+NL+"I'll be happy if you do it for me.");
			}

			/* NPC_BUM */
			fos.writeInt(46); 	fos.writeInt(16); fos.writeInt(2);	
			{
				fos.writeUTF("Hey. I've seen you around. This place"+NL+"inspires me too, that's why I have my art"+NL+"workshop here.");
				fos.writeUTF("Many people rent rooms here for their"+NL+"little businesses, because rent is cheap for"+NL+"wide rooms with nice views of the shore,"+NL+"and the place is cool. It's not exactly broken"+NL+"down yet, but the old walls are inspiring.");
			}

			/* DIEGO LADY */
			fos.writeInt(47); 	fos.writeInt(2); fos.writeInt(1);	
			{
				fos.writeUTF("Hey, sorry I'm kind of on a date right"+NL+"now. Find some other woman to talk to."+NL+"And thanks for the favour, I hope Riley"+NL+"enjoyed the newest music tracks I wrote"+NL+"on the CD.");
			}

			/* ROCK_BUM */
			fos.writeInt(48); 	fos.writeInt(16); fos.writeInt(1);	
			{
				fos.writeUTF("Oh, awesome man, I have been waiting for"+NL+"this stuff to arrive for 2 months. Here's"+NL+"something valuable in exchange. Now"+NL+"excuse me, I'm busy at the moment.");
			}

			/* WISHER */
			fos.writeInt(49); 	fos.writeInt(6); fos.writeInt(9);
			{
				// Nine lines are declared and nine follow. This is the largest count in the file.
				fos.writeUTF("All is gone. All the visions and dreams"+NL+"remain as pictures.");
				fos.writeUTF("I'm alive, but I'm drowning in this state"+NL+"of awareness where I can't get back to"+NL+"the past, and can't move forward, because"+NL+"there's nothing in front of me except"+NL+"a simple life.");
				fos.writeUTF("It won't end like this I know, for some"+NL+"reason I'm still holding on to this life.");
				fos.writeUTF("Now I see all the worlds around me that"+NL+"aren't mine. I sometimes still sense what"+NL+"was mine when I came to this world,"+NL+"but now it's gone.");
				fos.writeUTF("It's not like I'm looking for it, it wasn't"+NL+"something you can possess, but I feel"+NL+"that's where the happiness was.");
				fos.writeUTF("This world I created all these years, It's"+NL+"not so precious anymore. I feel like I can"+NL+"share it without fear of losing it, because"+NL+"it was build around something that"+NL+"wasn't mine.");
				fos.writeUTF("I like Caitlyn, I think I'll spend some time"+NL+"with her without lust clouded eyes.");
				fos.writeUTF("I'll change my day job, and try something"+NL+"new. For the time being let it be a simple"+NL+"life if it must. I know my happiness is there"+NL+"somewhere, because I can remember it.");
				fos.writeUTF("There are times when it visits me like a"+NL+"breeze, so I guess I shouldn't worry that"+NL+"much anymore. No matter how hard my"+NL+"life seems, I'll get back to it. This I believe.");
			}

			/* SALESMAN */
			fos.writeInt(50); 	fos.writeInt(3); fos.writeInt(1);	
			{
				fos.writeUTF("Hey! Wow! What did you find? It's so shiny!"+NL+"Can you show it to me?"+NL+"Let's go out and take it with us.");
			}

			/* MAN IN WHITE */
			fos.writeInt(52); 	fos.writeInt(13); fos.writeInt(2);	
			{
				fos.writeUTF("Hey man! I can't even read one book"+NL+"straight from start to finish, but I need"+NL+"something to talk about in the bar, so"+NL+"I'm educating myself frequently.");
				fos.writeUTF("Anyway, let me finish reading this one"+NL+"chapter, and then we can talk further later."+NL+"I'll be in the bar.");
			}

			/* LIBRARY-LOCKER */
			fos.writeInt(53); 	fos.writeInt(4); fos.writeInt(1);	
			{
				fos.writeUTF("What's in that box?"+NL+"Can you open it for me?");
			}
			
			/* MURAL FADE */
			fos.writeInt(51); 	fos.writeInt(13); fos.writeInt(3);	
			{
				// Id 51 is written after ids 52 and 53. Entries appear in the file in write order,
				// not in id order.
				fos.writeUTF("Hey can you do me a favour? Some"+NL+"hypocrite decided to patch this place up,"+NL+"covered up all the paintings on the walls."+NL+"As this place is now, rusty and aged, this"+NL+"stuff belongs here.");
				fos.writeUTF("It feels more welcoming, even for people"+NL+"from the streets. It's not some historical"+NL+"monument anyways.");
				fos.writeUTF("The guy who painted them all over wasn't"+NL+"very smart, used some cheap paint. If you"+NL+"could get paint remover you can uncover"+NL+"the spray paintings.");
			}
			
			/* L DELIVERY */
			fos.writeInt(54); 	fos.writeInt(2); fos.writeInt(2);	
			{
				fos.writeUTF("Hey! Can you do me a favour. Can you"+NL+"bring this lunchbox to my friend Blake"+NL+"the artist?");
				fos.writeUTF("He's in his workshop, so busy working"+NL+"on his new painting that he didn't have"+NL+"the time to have dinner with me, so"+NL+"I thought I'll make him a surprise.");
			}
            
			/* L DELIVERY 2 */
			fos.writeInt(55); 	fos.writeInt(16); fos.writeInt(2);	
			{
				fos.writeUTF("Oh, thanks man, that's from Caren?"+NL+"Right? You can tell her that I'll meet her"+NL+"at the lounge as soon as I finish my work"+NL+"here. Another 3 hours until the acrylics"+NL+"run dry.");
				fos.writeUTF("Here, I'll give you some cool stuff you"+NL+"can use, might be useful to you.");
			}

            /* NPC BUM3 */
			fos.writeInt(56); 	fos.writeInt(16); fos.writeInt(1);	
			{
				fos.writeUTF("Decided to visit my workshop. I'm in"+NL+"the middle of my process right now,"+NL+"come back later. It's hard to find a spot"+NL+"these days with so many talented artists.");
			}

            /* BASEMENT GUARD*/
			fos.writeInt(57); 	fos.writeInt(11); fos.writeInt(2);	
			{
				fos.writeUTF("Hey, friend. I know your imagination goes"+NL+"wild in this crazy old building but this"+NL+"area is off limits, people are doing some"+NL+"serious business here.");
				fos.writeUTF("Don't get in trouble, the outside world is"+NL+"full of predators and they don't care at"+NL+"all about your little issues.");
			}

            /* TOWN GUARD */
			fos.writeInt(58); 	fos.writeInt(1); fos.writeInt(1);	
			{
				fos.writeUTF("Hey kid! Come back and talk to me later."+NL+"There's something I need from you, but not"+NL+"right now.");
			}

            /* NPC DIEGO */
			fos.writeInt(59); 	fos.writeInt(13); fos.writeInt(3);	
			{
				fos.writeUTF("Hey friend! I haven't seen you around for"+NL+"a while, where have you been? You look"+NL+"more gloomy than usually...");
				fos.writeUTF("I would say you're back here to have some"+NL+"fun, but you seem like you're searching"+NL+"for something.");
				fos.writeUTF("Anyway, I'm going back in, i'll be busy"+NL+"for few hours but we can talk later.");
			}
        	
			/* CAVE ENTRANCE GUARD */
			fos.writeInt(60); 	fos.writeInt(9); fos.writeInt(1);	
			{
				fos.writeUTF("It's the entrance to the caves."+NL+"I wouldn't risk your life if not well prepared.");
			}
        	
			/* PLUMBER BEFORE TASK */
			fos.writeInt(61); 	fos.writeInt(11); fos.writeInt(1);	
			{
				fos.writeUTF("I'm investigating why this area is so damn"+NL+"flooded. Probably something to do with the"+NL+"old pipes in the sewers.");
			}

			/* PLUMBER AFTER QUEST 1*/
			fos.writeInt(62); 	fos.writeInt(11); fos.writeInt(2);	
			{
				fos.writeUTF("You say you fixed the pipes. Good job!"+NL+"Anyway, don't bother going to the flooded"+NL+"section for a while, it will take a week"+NL+"for the floor to become dry again.");
				fos.writeUTF("Here, take this stuff for your good efforts.");
			}

			/* PLUMBER AFTER QUEST 2 */
			fos.writeInt(63); 	fos.writeInt(11); fos.writeInt(1);	
			{
				// This entry repeats the first line of id 62 and declares a single line, so only
				// that text is written.
				fos.writeUTF("You say you fixed the pipes. Good job!"+NL+"Anyway, don't bother going to the flooded"+NL+"section for a while, it will take a week"+NL+"for the floor to become dry again.");
			}
			
			/* RUSTY1 */
			fos.writeInt(64); 	fos.writeInt(6); fos.writeInt(1);	
			{
				fos.writeUTF("I need some tools to fix this.");
			}

			/* LADY IN WHITE */
			fos.writeInt(65); 	fos.writeInt(13); fos.writeInt(2);	
			{
				fos.writeUTF("Beware of the Evil Woman. She despises"+NL+"men in general. It doesn't matter if you are"+NL+"right or wrong, all your good doesn't"+NL+"matter if she hates.");
				fos.writeUTF("It's only politics, she'll show her strength"+NL+"because no one wants to lose, and lose"+NL+"she will because there's only one side of"+NL+"the truth, unclouded by personal emotions.");
			}
			
			/* BOSS */
			fos.writeInt(66); 	fos.writeInt(4); fos.writeInt(2);	
			{
				fos.writeUTF("You came to talk to The BOSS. He's lost"+NL+"in his own business world he has created"+NL+"over the years. Most bosses are stingy,"+NL+"but not him.");
				fos.writeUTF("You become mean when you start worrying"+NL+"about every little detail, just let it go, the"+NL+"machine rolls by itself, you don't need"+NL+"to use force. Anyway, as everyone, he's"+NL+"not in the mood right now.");
			}

			/* COMPUTER GEEK */
			fos.writeInt(67); 	fos.writeInt(13); fos.writeInt(1);	
			{
				fos.writeUTF("You think the computer Geek is guilty of"+NL+"making you addicted to illusions? I think"+NL+"not. You just have to balance out tales with"+NL+"earthly life. Both are good and stay as"+NL+"equal in your memory.");
			}

			/* EVIL WOMAN FINAL PART THREE */
			fos.writeInt(68); 	fos.writeInt(17); fos.writeInt(3);	
			{
				fos.writeUTF("People talk like they are on top of a"+NL+"mountain and know everything but you"+NL+"should know yourself better than they do,"+NL+"they know only facts and judge based"+NL+"on that.");
				fos.writeUTF("And there's no future for you in their"+NL+"judgment.");
				fos.writeUTF("You'll have to face 4 challenges to get out"+NL+"of this stuck situation you are in right now."+NL+"I see you are troubled by some things.");
			}

			/* COMPUTER GEEK NO 2 */
			fos.writeInt(69); 	fos.writeInt(17); fos.writeInt(1);	
			{
				// The name is looked up once, when the file is written, and its text is fixed into
				// the file. Changing Dialogue.NPC_NAMES later does not change npcs.tmp until this
				// method runs again. The array must have at least eight elements. Otherwise the
				// ArrayIndexOutOfBoundsException is not an IOException, so the catch below does
				// not handle it.
				fos.writeUTF("You need to regain your own intellect,"+NL+"because these false teachings will leave"+NL+"you confused. Seek out the "+Dialogue.NPC_NAMES[7]+".");
			}
			
			/* EVIL WOMAN FINAL PART THREE NO 2 */
			fos.writeInt(70); 	fos.writeInt(17); fos.writeInt(2);
			{
				fos.writeUTF("Fear of leaving the comfort is always a"+NL+"challenge. Life won't let you stay in comfort"+NL+"all the time, so the more you know the"+NL+"easier it will be later to survive if comfort"+NL+"is taken away.");
				fos.writeUTF("This is what I feel at the moment. Seek out"+NL+"the Geek, many are angry that he allowed"+NL+"himself to live in such comfort.");
			}

			/* EVIL WOMAN FINAL PART THREE NO 3 */
			fos.writeInt(71); 	fos.writeInt(17); fos.writeInt(2);	
			{
				fos.writeUTF("The Evil Woman feels embarrassed of"+NL+"your weakness. She wishes you were"+NL+"someone else, as if her hate made you any"+NL+"better when really it's just the opposite.");
				fos.writeUTF("Seek out The Evil Woman.");
			}

			/* EVIL WOMAN FINAL PART THREE NO 4 */
			fos.writeInt(72); 	fos.writeInt(17); fos.writeInt(2);	
			{
				fos.writeUTF("One of the hardest things is to stand up"+NL+"to someone stronger even if you know he's"+NL+"wrong.");
				fos.writeUTF("Seek out The BOSS and you'll learn"+NL+"this over time hopefully. Situations with"+NL+"authority stand in your way all the time.");
			}

			/* FINAL BOSS TXT */
			fos.writeInt(73); 	fos.writeInt(15); fos.writeInt(2);	
			{
				// Neither string here contains NL. The first holds a literal tab, which writeUTF
				// stores as a single byte. writeUTF throws UTFDataFormatException, an IOException,
				// once the encoded length passes 65535 bytes. These are the longest strings in the
				// file and are still far below that.
				fos.writeUTF("Why do you keep building these sandcastles in your mind? They are made out of values that aren't yours. They are things you wish you had, and over years the hunger for this illusion to become real has grown so big that you have become desperate, grasping for something in the air. \tYou might believe that it'll become reality some day, and maybe it could, but remember, you are bound to the rules of this world, and there might be a reason why the world doesn't change as fast as you wanted it to.");
				fos.writeUTF("Maybe happiness and well being isn't that far away, you just have to leave this heavy burden. I'll show you your present self.");
			}

			/* NPC_BANKER */
			fos.writeInt(74); 	fos.writeInt(4); fos.writeInt(2);	
			{
				fos.writeUTF("Oh, are you here to order goods from"+NL+"the remote shop? All these items can"+NL+"surely come in handy for you too.");
				fos.writeUTF("The delivery infrastructure has been"+NL+"improved just recently, so hopefully"+NL+"the goods I ordered will arive shortly.");
			}

			/* LIBRARY BOOK 06 */
			fos.writeInt(75); 	fos.writeInt(2); fos.writeInt(2);	
			{
				fos.writeUTF("Hey! It's been a lot of time since I last"+NL+"saw you. I guess you haven't seen any"+NL+"chests like this one in the past. This is"+NL+"the first one I see, after the workers dug"+NL+"this wall up.");
				fos.writeUTF("The BOSS would like to have this orb for"+NL+"him, but I can keep it a secret. The power"+NL+"it contains should be helpful for you, Riley"+NL+"told me that you're up to something.");
			}

			/* FLOWERS BRAINZ */
			fos.writeInt(76); 	fos.writeInt(3); fos.writeInt(2);	
			{
				fos.writeUTF("Just a few flowers can make the place"+NL+"much more welcome!");
				fos.writeUTF("Just look at those beautiful blossoms...");
			}

			/* COMPUTER 6 ANSWER ONE*/
			fos.writeInt(77); 	fos.writeInt(-1); fos.writeInt(1);	
			{
				// Ids 77 to 85 carry type -1. writeInt stores it as the four bytes 0xFF 0xFF 0xFF
				// 0xFF, so the reader must read this field as a signed int.
				fos.writeUTF("[click, click]");
			}

			/* COMPUTER 6 ANSWER TWO */
			fos.writeInt(78); 	fos.writeInt(-1); fos.writeInt(1);	
			{
				fos.writeUTF("[click, click, click]");
			}

			/* CHAIRS BRAINZ */
			fos.writeInt(79); 	fos.writeInt(-1); fos.writeInt(2);	
			{
				fos.writeUTF("I used to spent most of my time"+NL+"overthinking about every trivial detail,"+NL+"which seemed important back then, but"+NL+"now I'm starting to find a better way to"+NL+"deal with all these.");
				fos.writeUTF("Should you ever feel like you're lost"+NL+"into this tempest of irrelevant information"+NL+"come here, and I believe you'll find your"+NL+"way as I did.");
			}

			/* STAIRS FOOD */
			fos.writeInt(80); 	fos.writeInt(-1); fos.writeInt(2);	
			{
				fos.writeUTF("It's quite interesting to watch this place,"+NL+"I see it almost as being a living thing."+NL+"I always examined my surrounding"+NL+"enviroment, so I decided i'll be staying for"+NL+"a bit to find out more about the people here.");
				fos.writeUTF("I have seen all sorts of people coming here"+NL+"over time and -trust me- each one changed"+NL+"this place in his own unique way."+NL+"That I find most interesting of all.");
			}

			/* STAIRS FOOD 2 */
			fos.writeInt(81); 	fos.writeInt(-1); fos.writeInt(2);	
			{
				fos.writeUTF("Why don't you apply for a job here."+NL+"It's quiet bussineses, not too stressful."+NL+"To be honest how much salary do you"+NL+"need for your personal needs?");
				fos.writeUTF("I prefer this instead of working overtime"+NL+"in a stressful environment for extra luxury.");
			}

			/* INSIDE FOOD */
			fos.writeInt(82); 	fos.writeInt(-1); fos.writeInt(2);	
			{
				fos.writeUTF("I prefer working in this old place rather"+NL+"than a tidy new office building."+NL+"I can stay and do my own stuff after work"+NL+"for as long as I want, there are no rules"+NL+"about when to leave the building.");
				fos.writeUTF("If you stay here for as long as I did you"+NL+"will start appreciating the sort of relaxation"+NL+"one can find here.");
			}

			/* INSIDE FOOD 2*/
			fos.writeInt(83); 	fos.writeInt(-1); fos.writeInt(1);	
			{
				// The runs of spaces inside this string are written unchanged. writeUTF does not
				// collapse or trim whitespace.
				fos.writeUTF("I heard you're searching for some quiet place where you can    It's not too noisy here, except for the"+NL+"workshop, there are some rather old machines there and it smells of oil and gas.");
			}

			/* STAIRS TO BRAINZ */
			fos.writeInt(84); 	fos.writeInt(-1); fos.writeInt(1);	
			{
				// An empty string still counts as one of the declared lines and is written as a
				// two-byte length of zero.
				fos.writeUTF("");
			}

			/* STAIRS TO BRAINZ LOCKED */
			fos.writeInt(85); 	fos.writeInt(-1); fos.writeInt(1);	
			{
				fos.writeUTF("");
			}

			/* INSIDE RECEPTION */
			fos.writeInt(86); 	fos.writeInt(1); fos.writeInt(2);	
			{
				fos.writeUTF("I made a stop on my way to the library"+NL+"just to gaze the mountains. Of all the places"+NL+"in the building this has the best view.");
				fos.writeUTF("When I look at the horizon I can forgot"+NL+"everything unecessary and have a"+NL+"moment to relax");
			}

			/* ARCHIVE GUY*/
			fos.writeInt(87); 	fos.writeInt(3); fos.writeInt(3);	
			{
				fos.writeUTF("You may find it strange, but I enjoy"+NL+"sitting in this particular place. Most"+NL+"people dislike it but it has it's own charm.");
				fos.writeUTF("For me it's like every part of this building"+NL+"is somehow unique and interesting, that's"+NL+"why I'm moving around the floors as much.");
				fos.writeUTF("You too seem to have the same habbit"+NL+"of being unable to sit still in one place"+NL+"for long. We should roam the building"+NL+"together sometime.");
			}

			/* STAIRS TO CAVES GUY */
			fos.writeInt(88); 	fos.writeInt(9); fos.writeInt(3);	
			{
				fos.writeUTF("It seems this will be as far as you can go."+NL+"You seem to be in hurry, but why could"+NL+"that be? I can tell -just by looking you-"+NL+"that you won't be able to whithstand"+NL+"what awaits you after this room.");
				fos.writeUTF("I have seen many people trying to solve"+NL+"all their problems at once, and it seems"+NL+"you're trying something similar, but that"+NL+"won't work.");
				fos.writeUTF("Take the time to clear your mind and"+NL+"thoughts and then you'll be able to see"+NL+"everything more clear.");
			}
			
			/* BUM BANKER PROBLEM SOLVED 2 */
			fos.writeInt(90); 	fos.writeInt(14); fos.writeInt(2);	
			{
				// Ids jump from 88 to 90 here. The reader should not assume the ids are
				// consecutive.
				fos.writeUTF("Hey friend, you seem to be in need of"+NL+"some help. Here take this for free, but"+NL+"keep in mind I'll charge you for your"+NL+"future purchases.");
				fos.writeUTF("I'm not doing charity, just running my"+NL+"business. Come to my shop in the town"+NL+"anytime, I have all sort of goods.");
			}

			/* BUM BANKER NO MEMENTO */
			fos.writeInt(91); 	fos.writeInt(14); fos.writeInt(1);	
			{
				fos.writeUTF("I'm not giving any more for free."+NL+"Visit my shop in the town if you wish to"+NL+"get more.");
			}

			/* LOBBY TXT 2 */
			fos.writeInt(92); 	fos.writeInt(3); fos.writeInt(1);	
			{
				// This is the last block, id 92, and it brings the number of written blocks to the
				// 91 declared at the top. Adding an entry means raising that count by one.
				fos.writeUTF("Welcome to the lobby of the old"+NL+"Dots House Inc. The building has 5 sections."+NL+"On this floor people worked on computer"+NL+"entertainment.");
			}

			// Closing the DataOutputStream flushes it and then closes the stream it wraps. It must
			// come after the last write. It is reached only when every write before it succeeded.
			fos.close();
		} catch (IOException e) {
			// The printed trace is the only sign of a failure. Nothing is rethrown, and the result
			// is not reported back to the caller.
			e.printStackTrace();
		}
	}

}
