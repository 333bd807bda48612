/*
 * Drives a ground-walking Attacker one frame per process() call: it walks, chases and strikes at
 * the hero, and decides whether to jump or turn at walls, spikes and drops. Most moves are
 * deferred through a small countdown: a branch stores a velocity in waitv and a jump flag in
 * waitJump and sets wait, and when wait reaches 0 the stored move is applied. On the ground,
 * probes of cs.cmap ahead of the body decide between jumping and reversing, and jumps are capped
 * by a counter that a cooldown resets. Random hops, map-edge clamping, restarting when stuck and
 * occasional direction changes run after the probes each frame.
 */
package ai;

import character.enemy.Attacker;

import misc.GMath;

public class WalkJumpAIAttacker extends AI {

    /**
     * speed is scaled by a random factor at construction; jumpHeight is in units of 8 pixels, as
     * the jump-distance and finalJumpY math shows.
     */
    float speed, jumpHeight;
    /**
     * waitv is the velocity applied when the wait countdown reaches 0; jumpv is the horizontal
     * velocity held while airborne and is cleared on the ground.
     */
    public float waitv = 0, jumpv = 0;
    public boolean waitJump = false, onAir = false;
    public int visionW = 0, visionH = 0;
    int steps = 0;
    int maxFall, waitFollow = 0;
    /**
     * wait is -1 when idle, counts down while above 0 with velx held at 0, and fires the stored
     * move at exactly 0.
     */
    public int wait = -1;
    int margin;
    /**
     * A randomJump of -1 disables random hops; njump counts grounded frames since the last one.
     */
    int randomJump, njump = 0;
    boolean start = true, spikeJump = false;
    /**
     * jumps counts jumps since jumpCooldown last ran out, and is reset to 0 when it does.
     */
    int jumps = 0, jumpCooldown = 0, maxJumps, maxJumpCooldown, restartMovement = 0;
    Attacker attacker;

    public WalkJumpAIAttacker(Attacker w, float speed, float jumpHeight, int maxFall, int visionW, int visionH, int randomJump, int margin) {
        // Uses defaults of 3 jumps and a 600-frame cooldown.
        this(w, speed, jumpHeight, maxFall, visionW, visionH, randomJump, margin, 3, 600);
    }

    public WalkJumpAIAttacker(Attacker w, float speed, float jumpHeight, int maxFall, int visionW, int visionH, int randomJump, int margin, int maxJumps, int maxJumpCooldown) {
        attacker = w;
        // The factor lies between 0.9 and 1.1, so a speed of 2 becomes something from 1.8 to 2.2.
        this.speed = speed * (0.9f + r.nextFloat() * 0.2f);
        this.jumpHeight = jumpHeight;
        this.maxFall = maxFall;
        // Vision sizes are halved because they are compared with center-to-center distances: a
        // visionW of 200 means the hero is seen within 100 pixels horizontally.
        this.visionW = visionW / 2;
        this.visionH = visionH / 2;
        this.randomJump = randomJump;
        this.margin = margin;
        this.maxJumps = maxJumps;
        this.maxJumpCooldown = maxJumpCooldown;
    }

    @Override
    public void process() {
        // While the current image must finish, the AI does nothing and the stuck counter starts
        // over.
        if (attacker.waitImage()) {
            restartMovement = 0;
            return;
        }

        //start walking in a random direction after a short wait
        if (start) {
            // The first frame stands still for 20 frames before walking in a random direction.
            wait = 20;
            waitv = r.nextBoolean() ? speed : -speed;
            start = false;
        }

        //wait, then walk or jump with the stored velocity
        if (wait > 0) {
            wait--;
            // velx is forced to 0 on every countdown frame, so the body stays put until the stored
            // move fires.
            attacker.bounds.velx = 0;
        } else if (wait == 0) {
            wait = -1;
            if (waitJump) {
                if (spikeJump) {
                    spikeJump = false;
                    // A spike jump is 1.2 times the normal height.
                    attacker.jump(jumpHeight * 1.2f);
                } else {
                    attacker.jump(jumpHeight);
                }
                // Clearing cdown keeps the on-ground branch below from zeroing jumpv later in this
                // same frame.
                attacker.bounds.cdown = false;
                onAir = true;
                jumpv = waitv;
                jumps++;
                // Jumping restarts the full cooldown; walking off sets it 150 frames shorter, so
                // the jump count is cleared sooner (450 frames with the defaults).
                jumpCooldown = maxJumpCooldown;
                if (attacker.waitImage()) {
                    return;
                }
            } else {
                attacker.bounds.velx = waitv;
                jumpCooldown = maxJumpCooldown - 150;
            }
        }

        if (waitFollow > 0) {
            // waitFollow limits retargeting at the hero to once every 32 frames.
            waitFollow--;
        }
        if (jumpCooldown > 0) {
            jumpCooldown--;
            if (jumpCooldown == 0) {
                jumps = 0;
            }
        }
        // Chasing starts only when the hero is inside the halved vision box and no deferred move
        // is pending.
        if (GMath.abs((attacker.bounds.getCenterX()) - (cs.hero.bounds.getCenterX())) < visionW && GMath.abs(attacker.bounds.getCenterY() - cs.hero.bounds.getCenterY()) < visionH
                && waitFollow == 0 && wait == -1) {
            waitFollow = 32;
            attacker.left = (attacker.bounds.locx > cs.hero.bounds.locx);
            attacker.bounds.velx = attacker.left ? -speed : speed;
        }

        //attack the hero when he is right next to us
        if (attacker.attackCooldown == 0 && GMath.abs(attacker.bounds.locx - cs.hero.bounds.locx) < 32 && wait == -1 && !onAir) {
            if (attacker.bounds.velx < 0 && attacker.bounds.locx > cs.hero.bounds.locx + cs.hero.bounds.width) {
                // The body is moved 4 pixels toward the hero only to test for overlap and is moved
                // back afterwards, so its position ends up unchanged.
                attacker.bounds.locx -= 4;
                if (cs.hero.bounds.intersectsTile(attacker.bounds)) {
                    attacker.bounds.velx = 0;
                    attacker.left = cs.hero.bounds.locx < attacker.bounds.locx;
                    attacker.attackCooldown = 60 + r.nextInt(25);
                    // Setting image 54 also stops the restart logic below, which acts only on
                    // images below 54.
                    attacker.image = 54;
                }
                attacker.bounds.locx += 4;
                restartMovement = 0;
            } else if (attacker.bounds.velx > 0 && attacker.bounds.locx + attacker.bounds.width < cs.hero.bounds.locx) {
                attacker.bounds.locx += 4;
                if (cs.hero.bounds.intersectsTile(attacker.bounds)) {
                    attacker.bounds.velx = 0;
                    attacker.left = cs.hero.bounds.locx < attacker.bounds.locx;
                    attacker.attackCooldown = 60 + r.nextInt(25);
                    attacker.image = 54;
                }
                attacker.bounds.locx -= 4;
                restartMovement = 0;
            }
        }

        //on ground
        if (attacker.bounds.cdown) {
            // While airborne, velx is overwritten with jumpv each frame, so the takeoff speed
            // holds until landing.
            jumpv = 0;
        } else if (jumpv != 0) {
            attacker.bounds.velx = jumpv;
        }

        //on platform
        if (attacker.bounds.cdown) {

            //on left wall
            if (attacker.bounds.velx < 0 || (onAir && attacker.left)) {
                steps++;

                //on left corners
                float locy = attacker.bounds.locy + attacker.bounds.height - 4;
                boolean blocked = false;
                int spikes = -1;
                for (int i = 0; i < attacker.bounds.height / 8; i++) {
                    int data = cs.cmap.getData(attacker.bounds.locx - margin, locy);
                    if (data > 9) {
                        blocked = true;
                        break;
                    } else if (data == 2) {
                        blocked = true;
                        spikes = i;
                        break;
                    }
                    locy -= 8;
                }
                if (blocked) {
                    // finalJumpY is the foot height at the top of a full jump, used below to see
                    // whether the wall can be cleared.
                    float finalJumpY = attacker.bounds.locy + attacker.bounds.height - jumpHeight * 8;
                    if (spikes == 0 && jumps < maxJumps) {
                        //compute how far spikes extends
                        int scount = 1;
                        // Counts at most 4 consecutive spike tiles at foot level.
                        while (scount < 4 && cs.cmap.getData(attacker.bounds.locx - margin - scount * 8, attacker.bounds.locy + attacker.bounds.height - 4) == 2) {
                            scount++;
                        }
                        //compute max jump distance
                        int frames = (int) (GMath.sqrt(jumpHeight * 8 * 2f / cs.accy) * 2f);
                        float dis = speed * 1.9f * frames;
                        // Needs the left edge to be more than 3 pixels past the right edge of the
                        // probed tile, and a jump longer than the spikes plus the width plus 12;
                        // one spike tile with width 16 needs more than 36, so the 36.1 above
                        // passes.
                        if (attacker.bounds.locx > 8 * (int) ((attacker.bounds.locx - margin) * 0.125f + 1) + 3 && dis > scount * 8 + attacker.bounds.width + 12) {
                            wait = 1;
                            // Jumps at 1.9 times speed; over a single spike tile the speed is
                            // clamped to 1 when that product exceeds 1, so speed 2 gives 1 instead
                            // of 3.8.
                            waitv = -(speed * 1.9f);
                            if (scount == 1 && speed * 1.9f > 1) {
                                waitv = -1;
                            }
                            attacker.bounds.velx = 0;
                            waitJump = true;
                            // Only bodies at least 15 pixels tall get the higher spike jump.
                            if (attacker.bounds.height >= 15) {
                                spikeJump = true;
                            }
                        } else {
                            wait = 1;
                            // When the spikes cannot be cleared, the next move is to walk back the
                            // other way.
                            waitv = speed;
                            attacker.bounds.velx = 0;
                            waitJump = false;
                        }
                    } else //check uniJump
                    if (!cs.cmap.aiBlock(attacker.bounds.locx - margin - 2, finalJumpY) && jumps < maxJumps) {
                        wait = 1;
                        waitv = -speed;
                        attacker.bounds.velx = 0;
                        waitJump = true;
                    } else {
                        wait = 1;
                        waitv = speed;
                        attacker.bounds.velx = 0;
                        waitJump = false;
                    }
                }

            } else if (attacker.bounds.velx > 0 || onAir) {
                steps++;

                //on right corners
                float locy = attacker.bounds.locy + attacker.bounds.height - 4;
                boolean blocked = false;
                int spikes = -1;
                for (int i = 0; i < attacker.bounds.height / 8; i++) {
                    // Mirror of the left probe, margin pixels past the right edge of the body.
                    int data = cs.cmap.getData(attacker.bounds.locx + attacker.bounds.width + margin, locy);
                    if (data > 9) {
                        blocked = true;
                        break;
                    } else if (data == 2) {
                        blocked = true;
                        spikes = i;
                        break;
                    }
                    locy -= 8;
                }
                if (blocked) {
                    float finalJumpY = attacker.bounds.locy + attacker.bounds.height - jumpHeight * 8;
                    if (spikes == 0 && jumps < maxJumps) {
                        //compute how far spikes extends
                        int scount = 1;
                        while (scount < 4 && cs.cmap.getData(attacker.bounds.locx + attacker.bounds.width + margin + scount * 8, attacker.bounds.locy + attacker.bounds.height - 4) == 2) {
                            scount++;
                        }
                        //compute max jump distance
                        int frames = (int) (GMath.sqrt(jumpHeight * 8 * 2f / cs.accy) * 2f);
                        float dis = speed * 1.9f * frames;
                        // Mirror test: the right edge must be more than 3 pixels short of the left
                        // edge of the tile after the one the right edge is in, plus the same
                        // distance check.
                        if (attacker.bounds.locx < 8 * (int) ((attacker.bounds.locx + attacker.bounds.width) * 0.125f + 1) - 3 - attacker.bounds.width && dis > scount * 8 + attacker.bounds.width + 12) {
                            wait = 1;
                            waitv = speed * 1.9f;
                            if (scount == 1 && speed * 1.9f > 1) {
                                waitv = 1;
                            }
                            attacker.bounds.velx = 0;
                            waitJump = true;
                            if (attacker.bounds.height >= 15) {
                                spikeJump = true;
                            }
                        } else {
                            wait = 1;
                            waitv = -speed;
                            attacker.bounds.velx = 0;
                            waitJump = false;
                        }
                    } else //check uniJump
                    if (!cs.cmap.aiBlock(attacker.bounds.locx + attacker.bounds.width + margin + 2, finalJumpY) && jumps < maxJumps) {
                        wait = 1;
                        waitv = speed;
                        attacker.bounds.velx = 0;
                        waitJump = true;
                    } else {
                        wait = 1;
                        waitv = -speed;
                        attacker.bounds.velx = 0;
                        waitJump = false;
                    }
                }

            }

            //limit the speed after landing
            if (onAir) {
                // Air speed may be up to 1.9 times speed, so it is cut back to walking speed on
                // the landing frame.
                if (attacker.bounds.velx > speed) {
                    attacker.bounds.velx = speed;
                } else if (attacker.bounds.velx < -speed) {
                    attacker.bounds.velx = -speed;
                }
            }
            onAir = false;

            //check if fall            
            if (attacker.bounds.velx < 0) {
                float locy = attacker.bounds.locy + attacker.bounds.height + 4;
                int depth = 0, data1, data2;
                data1 = cs.cmap.getData(attacker.bounds.locx - 2, locy);
                data2 = cs.cmap.getData(attacker.bounds.locx - 8, locy);
                while ((data1 <= 10 || data2 <= 10) && depth < 10) {
                    depth++;
                    locy += 8;
                    data1 = cs.cmap.getData(attacker.bounds.locx - 2, locy);
                    data2 = cs.cmap.getData(attacker.bounds.locx - 8, locy);
                    if (depth > maxFall || data1 == 2 || data2 == 2) {
                        if (cs.cmap.containsPoint(attacker.bounds.locx + attacker.bounds.width + 16 + 2, attacker.bounds.locy + attacker.bounds.height + 2)) {
                            wait = 1;
                            waitv = speed;
                            attacker.bounds.velx = 0;
                            waitJump = false;
                            break;
                        }
                    }
                }
            } else if (attacker.bounds.velx > 0) {
                float locy = attacker.bounds.locy + attacker.bounds.height + 4;
                int depth = 0, data1, data2;
                data1 = cs.cmap.getData(attacker.bounds.locx + attacker.bounds.width + 2, locy);
                data2 = cs.cmap.getData(attacker.bounds.locx + attacker.bounds.width + 8, locy);
                while ((data1 <= 10 || data2 <= 10) && depth < 10) {
                    depth++;
                    locy += 8;
                    data1 = cs.cmap.getData(attacker.bounds.locx + attacker.bounds.width + 2, locy);
                    data2 = cs.cmap.getData(attacker.bounds.locx + attacker.bounds.width + 8, locy);
                    if (depth > maxFall || data1 == 2 || data2 == 2) {
                        if (cs.cmap.containsPoint(attacker.bounds.locx - 16 - 2, attacker.bounds.locy + attacker.bounds.height + 2)) {
                            wait = 1;
                            waitv = -speed;
                            attacker.bounds.velx = 0;
                            waitJump = false;
                            break;
                        }
                    }
                }
            }

        }

        //jumps
        if (randomJump != -1) {
            // After randomJump grounded frames, each moving, idle, grounded frame has a 1-in-5
            // chance of a hop at 0.6 times the jump height that keeps the current velx.
            if (attacker.bounds.cdown) {
                njump++;
            }
            if (attacker.bounds.velx != 0 && attacker.bounds.cdown && wait == -1 && njump >= randomJump) {
                if (r.nextInt(5) == 0) {
                    attacker.bounds.yTarget(jumpHeight * 0.6f, cs.accy);
                    jumpv = attacker.bounds.velx;
                    onAir = true;
                    njump = 0;
                }
            }
        }

        //cast out of bounds
        if (attacker.bounds.locx < 4) {
            attacker.bounds.locx = 4;
            attacker.bounds.velx = 0;
            wait = 1;
            waitv = speed;
            waitJump = false;
        } else if (attacker.bounds.locx > cs.cmap.twidth * 8 - 4) {
            attacker.bounds.locx = cs.cmap.twidth * 8 - 4;
            attacker.bounds.velx = 0;
            wait = 1;
            waitv = -speed;
            waitJump = false;
        }

        //resume moving toward the hero when standing still
        if (wait == -1 && attacker.bounds.velx == 0 && attacker.image < 54) {
            // After 4 consecutive idle, still, non-attack frames, the AI walks toward the hero
            // again.
            if (restartMovement < 3) {
                restartMovement++;
            } else {
                restartMovement = 0;
                attacker.left = cs.hero.bounds.locx < attacker.bounds.locx;
                attacker.bounds.velx = attacker.left ? -speed : speed;
            }
        } else {
            restartMovement = 0;
        }

        //occasionally pick a new random direction
        if (steps > 600) {
            if (r.nextInt(30) == 0) {
                if (wait == -1 && attacker.bounds.cdown) {
                    steps = 0;
                    wait = 1;
                    waitv = r.nextBoolean() ? speed : -speed;
                    waitJump = false;
                    attacker.bounds.velx = 0;
                }
            }
        }

    }

}
