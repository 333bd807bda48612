/*
 * Owns the list of characters in a level, with the hero expected at index 0, and drives them each
 * frame together with the bullet, coin, water, effect and teleport systems it creates or holds.
 * updateAndPaintGL is the per-frame entry point. It resolves bullet and radius damage against
 * every character, then updates and paints the others and applies contact damage to the hero. It
 * then updates the hero and finally runs the particle systems and teleports. The shared
 * accelerations accx and accy are reset to the base values before each character update, and
 * keyPressed and keyReleased record held directions and route keys to touching characters before
 * the hero.
 */
package character;

import character.object.BoxPad;
import character.object.LightArea;
import character.object.Pinball;
import character.object.Speakers;

import event.Controls;

import game.GMapTeleport;
import game.GMapTeleportEntry;

import geom.CollisionMap;
import geom.GTile;

import graphics.TileSet;

import misc.GArrayList;
import misc.GMath;
import misc.GParticleList;
import misc.Renderer;

import org.lwjgl.opengl.GL11;

import panels.PlayPanel;

import particles.BulletParticle;
import particles.BulletRadius;
import particles.BulletRadiusRect;
import particles.BulletSystem;
import particles.CoinParticle;
import particles.CoinSystem;
import particles.EffectSystem;
import particles.WaterSystem;

import resources.Data;

/**
 *
 * Handles the control of the hero character and other characters.
 */
public final class CharacterSystem
{

    public static final float NORMAL_ACCY = .12f;
    /**
     * Vertical acceleration used for the hero's update while HeroCharacter.inWater is set during a
     * pass.
     */
    public static final float IN_WATER_ACCY = .04f;
    /**
     * When true, updateAndPaintGL ends by drawing the debug overlay from paintAABBData.
     */
    public static boolean showBounds = false;
    /**
     * Update and paint order; index 0 is treated as the hero, so the loops that handle other
     * characters start at 1.
     */
    private final GArrayList<Character> characters;
    /**
     * Characters queued by moveToTop; the moves are applied only after the frame's loops finish,
     * so the characters list is not reordered mid-iteration.
     */
    private final GArrayList<Character> moveToTopList;
    public HeroCharacter hero;

    public static void init()
    {
    }

    /**
     * Appends and initialises the hero; it only lands at index 0, where the other loops expect it,
     * if the list is empty.
     */
    public void setHero( final HeroCharacter c )
    {
        characters.add( c );
        c.init0();
        hero = c;
    }
    /**
     * Acceleration read by characters during their update; restored to the base sax/say values
     * before each update, so a change made by one character lasts only for its own step.
     */
    public float accx, accy;
    public float tx, ty;
    public CollisionMap cmap;
    public TileSet tset;
    public BulletSystem bullets;
    public EffectSystem effectsp, effectsa;
    public WaterSystem water;
    public GMapTeleport tport;
    public CoinSystem coins;
    //a general list of particles that must deal damage to characters on the instantaneous step
    public GParticleList<BulletRadius> brs = new GParticleList<BulletRadius>( 4 );

    /**
     * Stores the given accelerations as the fixed base sax/say, while accx and accy stay zero
     * until setAcc or the first update resets them. Character.cs and Character.pp are static, so
     * the most recently constructed system is the one every Character refers to.
     */
    public CharacterSystem( final PlayPanel pp, final float accx, final float accy )
    {
        characters = new GArrayList<Character>();
        moveToTopList = new GArrayList<Character>( 4 );
        sax = accx;
        say = accy;
        bullets = new BulletSystem( this );
        effectsp = new EffectSystem( this );
        effectsa = new EffectSystem( this );
        coins = new CoinSystem( this );
        water = new WaterSystem( this );
        Character.cs = this;
        Character.pp = pp;

    }

    public void setAcc( final float accx, final float accy )
    {
        this.accx = accx;
        this.accy = accy;
    }
    public float getAccx()
    {
        return accx;
    }
    public float getAccy()
    {
        return accy;
    }

    public void setCollisionMap( final CollisionMap cmap )
    {
        this.cmap = cmap;
    }
    public CollisionMap getCollisionMap()
    {
        return cmap;
    }

    public int size()
    {
        return characters.size();
    }

    public void add( final Character c )
    {
        characters.add( c );
        c.init0();
    }
    /**
     * Same as add, but also sets damageOver to 50 on the new character.
     */
    public void addSB( final Character c )
    {
        characters.add( c );
        c.init0();
        c.damageOver = 50;
    }

    /**
     * Queues the character to be moved to the end of the list, so it is updated and painted after
     * the others; the move happens at the end of updateAndPaintGL.
     */
    public void moveToTop( final Character c )
    {
        moveToTopList.add( c );
    }

    /**
     * Removes the first occurrence by reference and re-appends it; a character not in the list is
     * not added. Moving the hero this way would take it off index 0.
     */
    private void moveToTop0( final Character c )
    {
        boolean removed = false;
        int i;
        for ( i = 0; i < characters.size(); i++ )
        {

            if ( characters.get( i ) == c )
            {
                characters.remove( i );
                removed = true;
                break;
            }
        }

        if ( removed )
        {
            characters.add( c );
        }
    }
    /**
     * Alpha applied to some characters when below 0.999; see the painting step in
     * updateAndPaintGL.
     */
    public float characterOpacity = 1f;
    /**
     * Static light area painted last; cleared at the start of each updateAndPaintGL, so it must be
     * set again during the pass to be drawn.
     */
    public static LightArea currentLightArea = null;

    /**
     * Paints all characters, with the hero drawn over the others, followed by
     * the bullets, coins, foreground effects and the current light area.
     */
    public void paintGL( final float x, final float y )
    {
        effectsp.paintGL( x, y );
        int i;
        // Starts at 1 because the hero at index 0 is painted separately after the others, keeping
        // it on top.
        for ( i = 1; i < characters.size(); i++ )
        {
            final Character c = characters.get( i );
            c.paintGL( x, y );
        }
        hero.paintGL( x, y );
        bullets.paintGL( x, y );
        coins.paintGL( x, y );
        effectsa.paintGL( x, y );
        if ( currentLightArea != null )
        {
            currentLightArea.paintLights();
        }
    }
    /**
     * Directions currently held: set in keyPressed, cleared in keyReleased.
     */
    public boolean moveLeft = false, moveRight = false, moveUp = false, moveDown = false;
    /**
     * Cooldown, counted in calls to updateAndPaintGL, after contact damage; set to 75 and lowered
     * once per call, blocking new contact damage while above zero.
     */
    private int hoverDamage = 0;
    /**
     * Consecutive calls with contact from a damaging character; damage fires on the sixth and the
     * count then restarts.
     */
    private int hoverActivate = 0;
    /**
     * Largest hoverDamageAmount among the characters touching the hero in the current pass.
     */
    private int hoverDamageAmount = 0;

    /**
     * Runs one frame. The collision map and background effects come first, then damage for every
     * character, then the non-hero characters, the hero, bullets, coins, water, foreground
     * effects, lights and teleports. Reordering changes draw layers and which state each step
     * sees.
     */
    public void updateAndPaintGL( final float x, final float y )
    {
        cmap.update();
        effectsp.updateAndPaintGL( x, y );
        // These per-pass flags start cleared, so their values later in this call reflect only what
        // was set during this pass.
        Speakers.speakersActive = false;
        HeroCharacter.inWater = false;
        HeroCharacter.jumpWater = false;
        currentLightArea = null;
        ((HeroCharacter) hero).intersectsSpikes = false;
        int i;
        for ( i = 0; i < characters.size(); i++ )
        {
            final Character c = characters.get( i );

            // Grows the box by 2 on each side for the damage checks and shrinks it back
            // afterwards; e.g. a 16x16 box at (100,50) is tested as 20x20 at (98,48).
            if ( c.pOff )
            {
                c.bounds.width += 4;
                c.bounds.locx -= 2;
                c.bounds.height += 4;
                c.bounds.locy -= 2;
            }

            // A targetID of 10000 skips bullet checks entirely.
            if ( c.targetID != 10000 )
            {
                // Characters with 10002 only sense bullets that also carry 10002, through sensor
                // rather than collision damage.
                if ( c.targetID == 10002 )
                {
                    for ( int z = 0; z < bullets.size(); z++ )
                    {
                        final BulletParticle bp = (BulletParticle) bullets.get( z );
                        if ( ( bp.targetID == 10002 ) )
                        {
                            if ( bp.inCharacter( c ) )
                            {
                                c.sensor( bp );
                            }
                        }
                    }
                }
                else if ( c.targetID == 10001 )
                {
                    // For a 10001 character, every bullet except 10002 ones can collide.
                    for ( int z = 0; z < bullets.size(); z++ )
                    {
                        BulletParticle bp = ((BulletParticle) bullets.get( z ));

                        if ( bp.targetID != 10002 )
                        {
                            if ( bp.inCharacter( c ) )
                            {
                                bullets.characterCollision( c, bp );
                            }
                        }
                    }
                }
                else
                {

                    // Other characters collide with bullets of their own targetID and with 10001
                    // bullets.
                    for ( int z = 0; z < bullets.size(); z++ )
                    {
                        final BulletParticle bp = (BulletParticle) bullets.get( z );

                        if ( ( bp.targetID == c.targetID ) || ( bp.targetID == 10001 ) )
                        {
                            if ( bp.inCharacter( c ) )
                            {
                                bullets.characterCollision( c, bp );
                            }
                        }
                    }
                }

            }

            // Radius hits are only checked here, in the pass they were queued for, because brs is
            // cleared after the loop.
            if ( c.getID() == 0 )
            {
                BulletRadius bp;
                for ( int z = 0; z < brs.size(); z++ )
                {

                    bp = brs.get( z );
                    if ( bp != null )
                    {
                        if ( ( bp.targetID == c.targetID ) || ( c.targetID == 10001 ) )
                        {
                            if ( bp.dealsDamageTo( c ) )
                            {
                                // For bindex 29 a hit also knocks the hero away from the
                                // particle's x, harder when close. With the hero centred at 110
                                // and locx at 100, the gap of 10 is under 20, so velx and
                                // knockback become 1.6 and vely -1.36. From the left the signs of
                                // velx and knockback flip, and the hero is pushed whichever ID-0
                                // character was hit.
                                if ( bp.bindex == 29 )
                                {
                                    final float amount = (GMath.abs( ((HeroCharacter) hero).bounds.getCenterX() - bp.locx ) < 20) ? 1.6f : 1.0f;
                                    if ( ((HeroCharacter) hero).bounds.getCenterX() > bp.locx )
                                    {

                                        ((HeroCharacter) hero).bounds.velx = amount;
                                        hero.knockback = amount;
                                        ((HeroCharacter) hero).bounds.vely = -amount * .85f;

                                    }
                                    else
                                    {
                                        ((HeroCharacter) hero).bounds.velx = -amount;
                                        hero.knockback = -amount;
                                        ((HeroCharacter) hero).bounds.vely = -amount * .85f;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else
            {
                // Other characters take radius damage without knockback; the result of
                // dealsDamageTo is not used.
                for ( int z = 0; z < brs.size(); z++ )
                {
                    final BulletRadius bp = brs.get( z );
                    if ( bp != null )
                    {
                        if ( ( bp.targetID == c.targetID ) || ( c.targetID == 10001 ) )
                        {
                            bp.dealsDamageTo( c );
                        }
                    }
                }
            }

            // Undoes the earlier enlargement so the update sees the real box.
            if ( c.pOff )
            {
                c.bounds.width -= 4;
                c.bounds.locx += 2;
                c.bounds.height -= 4;
                c.bounds.locy += 2;
            }
        }

        // Empties the radius list so each entry deals damage on one pass only.
        brs.clear();
        // Turns a pending updateBoxes request into updatedBoxes being true for this one pass; on
        // the next pass it reads false again.
        if ( BoxPad.updateBoxes )
        {
            BoxPad.updateBoxes = false;
            BoxPad.updatedBoxes = true;
        }
        else
        {
            BoxPad.updatedBoxes = false;
        }

        HeroCharacter.power3Active = 0;
        boolean enemyContact = false;
        boolean hoverKnockback = false;
        boolean showInteractMark = false;
        hoverDamageAmount = 0;
        // Second pass over the non-hero characters: contact with the hero, update, paint and
        // removal of the dead.
        for ( i = 1; i < characters.size(); i++ )
        {
            Character c = characters.get( i );
            if ( ((HeroCharacter) hero).bounds.intersectsTile( c.bounds ) )
            {
                c.playerIntersection();
                if ( c.interactsWithPlayer() )
                {
                    showInteractMark = true;
                }
                // Contact only counts while the cooldown is idle, and knockback stays requested
                // once any touching character asks for it.
                if ( c.dealsHoverDamage() && hoverDamage == 0 )
                {
                    hoverKnockback = ( hoverKnockback ) ? hoverKnockback : c.knockbackWithHoverDamage();
                    if ( c.hoverDamageAmount() > hoverDamageAmount )
                    {
                        hoverDamageAmount = c.hoverDamageAmount();
                    }
                    enemyContact = true;
                }
            }
            // Each update starts from the base accelerations; see updateCharacter.
            updateCharacter( c );

            // When characters are faded, those with type below 3, other than IDs 35, 221 and 37,
            // are still drawn opaque. The rest get alpha characterOpacity, and the colour is then
            // reset to white so later drawing is unaffected.
            if ( characterOpacity < .999f )
            {
                if ( c.getType() < 3 && c.getID() != 35 && c.getID() != 221 && c.getID() != 37 )
                {
                    c.paintGL( x, y );
                }
                else
                {
                    GL11.glColor4f( 1, 1, 1, characterOpacity );
                    c.paintGL( x, y );
                    GL11.glColor4f( 1, 1, 1, 1 );
                }
            }
            else
            {
                c.paintGL( x, y );
            }

            // Dead characters are removed right after painting; stepping i back keeps the next
            // character from being skipped.
            if ( c.life <= 0 )
            {
                c.die();
                characters.remove( i );
                i--;
            }
        }

        // Raises interactPointer by 2 per pass while the hero touches an interactive character and
        // its opacity is above 55.
        if ( showInteractMark && hero.opacity > 55 )
        {
            hero.interactPointer += 2;
        }

        // Contact damage fires after six consecutive touching passes and starts the 75-pass
        // cooldown; losing contact resets the count. The damage is a BulletParticle carrying the
        // largest touching amount, with 103 in place of 99 when knockback was requested.
        if ( enemyContact )
        {
            ++hoverActivate;
            if ( hoverActivate >= 6 )
            {
                hoverActivate = 0;
                hoverDamage = 75;
                hero.applyDamage( new BulletParticle( 0, 0, 0, 0, (byte) 0, (byte) 0, (byte) ((
                        hoverKnockback ) ? 103 : 99), hoverDamageAmount ) );
            }
        }
        else
        {
            hoverActivate = 0;
        }
        // In water the hero updates with the lighter vertical acceleration and without the reset
        // that updateCharacter would do.
        if ( HeroCharacter.inWater )
        {
            accy = IN_WATER_ACCY;
            hero.update();
        }
        else
        {
            updateCharacter( hero );

        }

        hero.paintGL( x, y );
        // The hero dies once stored value 14 drops to zero or below.
        if ( Data.geti( 14 ) <= 0 )
        {
            hero.die();
        }
        // intersectsSpikes was cleared at the start of the pass; if nothing set it, the spike
        // frame count restarts at zero.
        if ( !((HeroCharacter) hero).intersectsSpikes )
        {
            ((HeroCharacter) hero).spikeIntersectionFrame = 0;
        }

        // Restores the base accelerations after any in-water override, so the particle systems and
        // the next pass start from them.
        HeroCharacter.doesAttack = 0;
        accx = sax;
        accy = say;

        bullets.updateAndPaintGL( x, y );
        coins.updateAndPaintGL( x, y );
        water.update();
        effectsa.updateAndPaintGL( x, y );
        if ( currentLightArea != null )
        {
            currentLightArea.paintLights();
        }
        tport.update();

        // The cooldown counts down once per call.
        if ( hoverDamage > 0 )
        {
            --hoverDamage;
        }
        // Deferred moves run now that every loop over the characters is done.
        for ( int i1 = 0; i1 < moveToTopList.size(); i1++ )
        {
            moveToTop0( moveToTopList.get( i1 ) );
        }
        moveToTopList.clear();
        if ( showBounds )
        {
            paintAABBData( x, y );
        }
    }
    /**
     * Base accelerations from the constructor; accx and accy are reset to these before each
     * character update and at the end of each pass.
     */
    private final float sax;
    private final float say;

    /**
     * Debug overlay of character boxes, bullet points with marker pixels, radius-damage areas,
     * coin points, teleport boxes and a coloured grid of collision map cells. It runs after brs
     * was cleared in updateAndPaintGL, so it sees only radius entries added later in that call.
     */
    public void paintAABBData( float x, float y )
    {
        GL11.glDisable( 3553 );
        GL11.glColor4f( 1, 0.f, 0.f, .3f );
        for ( int i = 0; i < characters.size(); i++ )
        {
            Character c = characters.get( i );
            Renderer.fillRect( c.bounds.locx - x, c.bounds.locy - y, c.bounds.width, c.bounds.height );
        }

        GL11.glColor4f( 0.0f, 1.f, 0.0f, .9f );
        for ( int i = 0; i < bullets.size(); i++ )
        {
            final BulletParticle b = (BulletParticle) bullets.get( i );
            Renderer.fillRect( b.locx - x, b.locy - y, 1, 1 );
            if ( b.getType() == 2 )
            {

                // For type-2 bullets with bindex 41 to 44, the markers sit 5 pixels out sideways
                // and 4 vertically when vely is zero. Otherwise three markers 6 pixels out form a
                // corner toward the direction of travel. Other type-2 bullets get four markers 5
                // pixels out.
                if ( ( b.bindex >= 41 ) && ( b.bindex <= 44 ) )
                {
                    if ( b.vely == 0 )
                    {
                        Renderer.fillRect( b.locx - x - 5, b.locy - y, 1, 1 );
                        Renderer.fillRect( b.locx - x + 5, b.locy - y, 1, 1 );
                        Renderer.fillRect( b.locx - x, b.locy - y - 4, 1, 1 );
                        Renderer.fillRect( b.locx - x, b.locy - y + 4, 1, 1 );
                    }
                    else
                    {
                        if ( b.vely > 0 )
                        {
                            if ( b.velx > 0 )
                            {
                                Renderer.fillRect( b.locx - x + 6, b.locy - y, 1, 1 );
                                Renderer.fillRect( b.locx - x + 6, b.locy - y + 6, 1, 1 );
                                Renderer.fillRect( b.locx - x, b.locy - y + 6, 1, 1 );
                            }
                            else
                            {
                                Renderer.fillRect( b.locx - x - 6, b.locy - y, 1, 1 );
                                Renderer.fillRect( b.locx - x - 6, b.locy - y + 6, 1, 1 );
                                Renderer.fillRect( b.locx - x, b.locy - y + 6, 1, 1 );
                            }
                        }
                        else
                        {
                            if ( b.velx > 0 )
                            {
                                Renderer.fillRect( b.locx - x + 6, b.locy - y, 1, 1 );
                                Renderer.fillRect( b.locx - x + 6, b.locy - y - 6, 1, 1 );
                                Renderer.fillRect( b.locx - x, b.locy - y - 6, 1, 1 );
                            }
                            else
                            {
                                Renderer.fillRect( b.locx - x - 6, b.locy - y, 1, 1 );
                                Renderer.fillRect( b.locx - x - 6, b.locy - y - 6, 1, 1 );
                                Renderer.fillRect( b.locx - x, b.locy - y - 6, 1, 1 );
                            }
                        }
                    }
                }
                else
                {
                    Renderer.fillRect( b.locx - x - 5, b.locy - y, 1, 1 );
                    Renderer.fillRect( b.locx - x + 5, b.locy - y, 1, 1 );
                    Renderer.fillRect( b.locx - x, b.locy - y - 5, 1, 1 );
                    Renderer.fillRect( b.locx - x, b.locy - y + 5, 1, 1 );
                }
            }

        }

        Renderer.setColor( 0.0f, 1.f, 0.f, 1f );
        for ( int i = 0; i < brs.size(); i++ )
        {
            final BulletRadius br = brs.get( i );
            if ( br instanceof BulletRadiusRect )
            {
                final BulletRadiusRect brr = (BulletRadiusRect) br;
                // The areas are copied into brsaabbs so they stay visible after brs is cleared.
                brsaabbs.add( new GTile( brr.dmgRect.locx, brr.dmgRect.locy, brr.dmgRect.width, brr.dmgRect.height, 14, 0 ) );
            }
            else
            {
                // The rounded root of radius is the half-size, so a radius of 100 draws a 20x20
                // square centred on the particle.
                int rad = (int) ( GMath.sqrt( br.radius ) + .5f );
                brsaabbs.add( new GTile( br.locx - rad, br.locy - rad, rad * 2, rad * 2, 14, 0 ) );
            }
        }
        for ( int i = 0; i < brsaabbs.size(); i++ )
        {
            GTile t = brsaabbs.get( i );
            Renderer.fillRect( t.locx - x, t.locy - y, t.width, t.height );
            // velx serves as a countdown: each paint lowers it by 1, and the tile is dropped once
            // it goes below zero.
            t.velx -= 1;
            if ( t.velx < 0 )
            {
                brsaabbs.remove( i );
                --i;
            }
        }

        GL11.glColor4f( 0.0f, 0.f, 1.0f, .9f );
        for ( int i = 0; i < coins.coins.size(); i++ )
        {
            final CoinParticle b = (CoinParticle) coins.coins.get( i );
            Renderer.fillRect( b.locx - x - 1, b.locy - y - 1, 3, 3 );

        }

        GL11.glColor4f( 1.0f, 0.f, 1.0f, .6f );
        for ( int i = 0; i < tport.tports.length; i++ )
        {
            GMapTeleportEntry e = tport.tports[i];
            if ( e != null )
            {
                Renderer.fillRect( e.bounds.locx - x, e.bounds.locy - y, e.bounds.width, e.bounds.height );
            }
        }
        float r[] = { 0, .1f, .05f, 0, 0, 0, 0, 0, 0, 0, 0, .6f, 1, 0, 0, 0 };
        float g[] = { 0, .3f, .9f, 0, 0, 0, 0, 0, 0, 0, 0, .1f, 1, 0, 0, 0 };
        float b[] = { 0, .9f, .25f, 0, 0, 0, 0, 0, 0, 0, 0, .6f, 1, 0, 0, 0 };
        // Samples the collision map every 8 pixels over a 512 by 272 area starting 16 below the
        // view's top. Each non-zero value gets a 7x7 cell coloured from the r, g and b tables at
        // that index, and subtracting rx % 8 snaps the cell to the 8-pixel grid.
        for ( float ry = y + 16; ry < y + 288; ry += 8 )
        {
            for ( float rx = x; rx < x + 512; rx += 8 )
            {
                int data = cmap.getData( rx, ry );
                if ( data > 0 )
                {
                    GL11.glColor4f( r[data], g[data], b[data], .45f );
                    Renderer.fillRect( rx - x - ( rx % 8 ), ry - y - ( ry % 8 ), 7, 7 );

                }
            }
        }
        // Restores the white colour and re-enables the GL state disabled at the start.
        GL11.glColor4f( 1, 1, 1, 1 );
        GL11.glEnable( 3553 );
    }
    private GArrayList<GTile> brsaabbs = new GArrayList<GTile>();

    /**
     * Writes characters into the collision map: IDs 12 and 163 fill their bounds with 2, ID 13
     * with 10 and ID 31 with 1, and other IDs leave it unchanged.
     */
    public void calculateCollisionMap()
    {
        for ( int i = 0; i < characters.size(); i++ )
        {
            Character c = characters.get( i );
            if ( ( c.getID() == 12 ) || ( c.getID() == 163 ) )
            {

                cmap.fillData( c.bounds, 2 );
            }
            else if ( ( c.getID() == 13 ) )
            {
                cmap.fillData( c.bounds, 10 );
            }
            else if ( ( c.getID() == 31 ) )
            {

                cmap.fillData( c.bounds, 1 );
            }
        }
    }

    /**
     * Resets accx and accy to the base values before the update, so an acceleration changed by one
     * character never carries over to the next.
     */
    public void updateCharacter( Character c )
    {
        accx = sax;
        accy = say;

        c.update();

    }

    /**
     * Returns the live list itself, so changes made through it affect the iteration in
     * updateAndPaintGL.
     */
    public GArrayList<Character> getCharacters()
    {
        return characters;
    }

    public Character get( final int index )
    {
        return characters.get( index );
    }

    public void remove( final int index )
    {
        characters.remove( index );
    }

    public void remove( final Character c )
    {
        characters.remove( c );
    }

    public void clear()
    {
        characters.clear();
    }

    /**
     * Records held directions and routes the key to the characters touching the hero before the
     * hero itself.
     */
    public void keyPressed( int which )
    {
        if ( which == Controls.LEFT )
        {

            // On level 10 with flag 549 set, left and right call dopush1 and dopush2 on every
            // character with ID 186, which is cast to Pinball.
            if ( PlayPanel.instance.currentLevel == 10 )
            {
                if ( Data.getb( 549 ) )
                {
                    for ( int i = 0; i < characters.size(); i++ )
                    {
                        Character c = characters.get( i );
                        if ( c.getID() == 186 )
                        {
                            ( (Pinball) c ).dopush1();
                        }
                    }
                }
            }
            moveLeft = true;
        }
        else if ( which == Controls.RIGHT )
        {
            if ( PlayPanel.instance.currentLevel == 10 )
            {
                if ( Data.getb( 549 ) )
                {
                    for ( int i = 0; i < characters.size(); i++ )
                    {
                        Character c = characters.get( i );
                        if ( c.getID() == 186 )
                        {
                            ( (Pinball) c ).dopush2();
                        }
                    }
                }
            }
            moveRight = true;
        }
        else if ( which == Controls.UP )
        {
            moveUp = true;
        }
        else if ( which == Controls.DOWN )
        {
            moveDown = true;
        }



        // ACTION goes to touching characters in list order. The first one that interactsWithPlayer
        // receives it and ends the scan, and earlier non-interactive ones receive it too. The hero
        // handles ACTION only when no interactive character was found, and the return skips the
        // call at the end.
        if ( which == Controls.ACTION )
        {
            Character c;
            boolean interactionHappened = false;

            for ( int i = 1; i < characters.size(); i++ )
            {
                c = characters.get( i );
                if ( ( (HeroCharacter) hero ).bounds.intersectsTile( c.bounds ) )
                {
                    if ( c.interactsWithPlayer() )
                    {
                        interactionHappened = true;
                        c.playerAction( which );
                        break;
                    }
                    else
                    {
                        c.playerAction( which );
                    }
                }
            }
            if ( !interactionHappened )
            {
                hero.keyPressed( which );
            }
            return;
        }
        else
        {
            // Any other key goes to every touching non-hero character, then to the hero.
            Character c;
            for ( int i = 1; i < characters.size(); i++ )
            {
                c = characters.get( i );
                if ( ( (HeroCharacter) hero ).bounds.intersectsTile( c.bounds ) )
                {
                    c.playerAction( which );
                }
            }
        }
        hero.keyPressed( which );
    }

    /**
     * Clears the held direction and forwards the release to the hero only; other characters never
     * see releases.
     */
    public void keyReleased( int which )
    {
        if ( which == Controls.LEFT )
        {
            moveLeft = false;
        }
        else if ( which == Controls.RIGHT )
        {
            moveRight = false;
        }
        else if ( which == Controls.UP )
        {
            moveUp = false;
        }
        else if ( which == Controls.DOWN )
        {
            moveDown = false;
        }
        hero.keyReleased( which );
    }

    /**
     * Empties the character and particle lists but re-adds the hero, putting it back at index 0;
     * water, teleports and brs are left as they are.
     */
    public void clearAll()
    {
        characters.clear();
        add( hero );
        bullets.clear();
        effectsa.clear();
        effectsp.clear();
        coins.clear();
    }

    public Character getHero()
    {
        return hero;
    }
}
