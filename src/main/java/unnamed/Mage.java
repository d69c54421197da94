/*
 * A Hero that draws an overlay animation at per-frame offsets and casts spells as animation
 * sequences 5 to 11. castSpell checks the skill id, the cast delay and the MP. Then, if the mage
 * is on the ground and in sequence 0, 1 or 2, it switches to that spell's sequence and pays the
 * MP. onFrame spawns each spell's effects on a fixed frame, and onEnd returns every spell sequence
 * to 0. Skills 2, 3 and 7 adjust attack, the update interval and the MP shield, and the shielded
 * flag follows buff 27 on and off.
 */
package unnamed;

import java.util.Vector;

// Spell-casting hero. Every spell costs MP; while skill 27 is equipped, part of the
// incoming damage is paid with MP instead.
public final class Mage extends Hero {
    // x offset, y offset and overlay frame for each animation frame
    private final byte[][] frameOffsets = {{-15, -32, 0}, {-14, -31, 0}, {-13, -28, 0}, {14, -32, 0}, {5, -28, 0}, {-2, -29, 0},
            {-12, -30, 0}, {-3, -29, 0}, {7, -28, 0}, {-21, -31, 0}, {21, -34, 1}, {23, -34, 1}, {25, -34, 1},
            {-22, -41, 0}, {-21, -41, 0}, {-8, -53, 2}, {-8, -53, 2}, {10, -37, 3}, {10, -37, 3}, {-21, -31, 0},
            {-21, -31, 0}, {-21, -31, 0}, {-20, -32, 0}, {-10, 0, 4}};
    /**
     * Loaded once in the constructor and drawn every frame by draw.
     */
    private AnimationData overlayAnimation;
    private boolean shielded;
    // remaining repeats of the shot animation
    private int comboCount = 0;

    public Mage(Scene scene) {
        super(scene, "NT3.xma");
        Hero.register(this);
        this.overlayAnimation = Resources.loadAnimation("f1.xma");
        this.overlayAnimation.load();
    }

    public long getAttackPower() {
        // RandomUtil.scale gets 100 plus skill 2's first value, a base of 100 and the Hero's
        // attack power.
        return RandomUtil.scale(100 + Player.getSkill(2).getValue(0), 100L, super.getAttackPower());
    }

    /**
     * Sequences 5 to 11 are the spell animations. canMove, canUseSkill and canGuard all refuse
     * during them, so a cast can't be interrupted by moving, another skill or guarding.
     */
    public boolean canMove() {
        switch (getSequence()) {
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return false;
            default:
                return super.canMove();
        }
    }

    public boolean canUseSkill() {
        switch (getSequence()) {
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return false;
            default:
                return super.canUseSkill();
        }
    }

    @Override
    public boolean canGuard() {
        switch (getSequence()) {
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return false;
            default:
                return super.canGuard();
        }
    }

    public void reset() {
        super.reset();
        resetAttackState();
    }

    public void update() {
        super.update();
        // The interval starts at 1000 plus ten per speed point. For example, speed 30 gives 1300.
        int delay = 1000 + getStats().getSpeed() * 10;
        // The equipment's move speed % raises it in proportion.
        delay = RandomUtil.scaleInt(10000 + sumAffixes(5), 10000, delay);
        // When skill 3 has a level, its first value scales the delay once more against a base of
        // 100. Otherwise the delay scaled by equipment is used as it is.
        if (Player.getSkill(3).getLevel() > 0) {
            setInterval(RandomUtil.scaleInt(100 + Player.getSkill(3).getValue(0), 100, delay));
            return;
        }
        setInterval(delay);
    }

    public void draw(Painter painter) {
        super.draw(painter);
        // The map turns sequence and frame into a frameOffsets row. The x offset flips sign unless
        // facing is 0, the third entry picks the overlay frame, and z lifts the drawing up.
        int frameIndex = getMap().getFrameIndex(getSequence(), getFrame());
        int offsetX = getFacing() == 0 ? this.frameOffsets[frameIndex][0] : -this.frameOffsets[frameIndex][0];
        this.overlayAnimation.draw(painter, getTick(), this.frameOffsets[frameIndex][2], getLeft() + offsetX, getTop() + this.frameOffsets[frameIndex][1] - getZ(), getFacing());
    }

    @Override
    public boolean onBlock(Actor target, long damage) {
        super.onBlock(target, damage);
        target.playHurt();
        return false;
    }

    public long startSkill(Actor attacker, HitBox hitBox) {
        // While the shield is up, each incoming skill also spawns the FSJNL2 effect at the mage
        // before Hero handles it.
        if (this.shielded) {
            getParent().addChild(new EffectSprite(this, "FSJNL2.xma", getLeft(), getTop(), 0, 0, getFacing()));
        }
        return super.startSkill(attacker, hitBox);
    }

    public long absorbDamage(HitBox hitBox) {
        long damage = super.absorbDamage(hitBox);
        if (this.shielded) {
            // The MP cost is scaled from skill 7's first value against 100 and the damage, and the
            // cut uses its second value the same way. If MP falls short, no MP is taken and the
            // damage passes unchanged.
            long shieldCost = RandomUtil.scale(Player.getSkill(7).getValue(0), 100L, damage);
            if (getMp() >= shieldCost) {
                consumeMp(shieldCost);
                damage -= RandomUtil.scale(Player.getSkill(7).getValue(1), 100L, damage);
            }
        }
        return damage;
    }

    public void onBuffOn(Skill skill) {
        // Only skill 27 changes state, and onBuffOff mirrors this, so other buffs leave the shield
        // alone.
        switch (skill.getId()) {
            case 27:
                this.shielded = true;
                return;
            default:
                return;
        }
    }

    public void onBuffOff(Skill skill) {
        switch (skill.getId()) {
            case 27:
                this.shielded = false;
                return;
            default:
                return;
        }
    }

    public void castSpell(Skill skill) {
        // A negative id or a running cast delay returns silently. Too little MP shows 魔法不足 near
        // the mage and spends nothing.
        if (skill.getId() < 0) {
            return;
        }
        if (getCastDelay() > 0) {
            return;
        }
        // Lowered by the equipment's MP cost -%.
        int mpCost = RandomUtil.scaleInt(10000 - sumAffixes(3), 10000, skill.getMpCost());
        if (getMp() < mpCost) {
            getOverlay().addChild(new FloatingText("魔法不足", getLeft() + RandomUtil.nextInt(-16, 16), (getTop() + RandomUtil.nextInt(-16, 16)) - 64, RandomUtil.nextInt(6, 10)));
            return;
        }
        // A cast needs z <= 0 and sequence 0, 1 or 2. Otherwise the call returns without paying.
        if (getZ() <= 0) {
            switch (getSequence()) {
                case 0:
                case 1:
                case 2:
                    // Skill 20 maps to sequence 5, 21 to 6, 24 to 7, 25 to 8, 26 to 9, 28 to 10
                    // and 29 to 11. Any other non-negative id keeps the current sequence and still
                    // pays the MP.
                    switch (skill.getId()) {
                        case 20:
                            // This is set before reset(5) so that frame 2 of sequence 5 replays.
                            // Five repeats plus the first pass give six bolts.
                            this.comboCount = 5;
                            reset(5);
                            break;
                        case 21:
                            reset(6);
                            break;
                        case 24:
                            reset(7);
                            break;
                        case 25:
                            reset(8);
                            break;
                        case 26:
                            reset(9);
                            break;
                        case 28:
                            reset(10);
                            break;
                        case 29:
                            reset(11);
                            break;
                    }
                    consumeMp(mpCost);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    protected void onEnd() {
        switch (getSequence()) {
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                // Every spell sequence goes back to sequence 0 when its animation ends.
                reset(0);
                return;
            default:
                super.onEnd();
                return;
        }
    }

    @Override
    protected void onFrame(int frame) {
        switch (getSequence()) {
            case 2:
                if (frame == 1) {
                    // The basic strike fires one hit box 20 px ahead on frame 1, with 100 given to
                    // calcDamage. Facing 2 aims it left.
                    int offset = getFacing() == 2 ? -20 : 20;
                    launchHitBox(createHitBox(getLeft() + offset, getTop(), getZ() + 20, 24, 8, 24, calcDamage(100), 4, 0, 4, 0));
                    return;
                }
                return;
            case 5:
                if (frame == 2) {
                    // This branch tests facing 0 for the +20 side, and the bolt angle gets up to 5
                    // degrees of random spread.
                    int ex = getLeft() + (getFacing() == 0 ? 20 : -20);
                    int ey = getTop();
                    getParent().addChild(new BoltEffect(this, ex, ey, 36, getAngle() + RandomUtil.nextInt(-5, 5)));
                    getParent().addChild(new EffectSprite(this, "FSJNH1BZ.xma", getLeft() + (getFacing() == 0 ? 18 : -18), getTop() - 36, 0, 0, 0));
                    // replay the shot while repeats are left
                    if (this.comboCount > 0) {
                        setFrame(0);
                        this.comboCount--;
                    }
                    return;
                }
                return;
            case 6:
                if (frame == 3) {
                    // Three rings of eight fireballs, 45 degrees apart. Ring r (0 to 2) uses
                    // radius 24(r+1), and its sin term is shifted one bit more than the cos term,
                    // so the y spread is half the x spread. Ring r waits r·4 frames, so the outer
                    // ring waits 8.
                    for (int ring = 0; ring < 3; ring++) {
                        // The enemy list is fetched once per ring and shared by that ring's eight
                        // fireballs.
                        Vector enemies = getScene().getEnemies();
                        for (int point = 0; point < 8; point++) {
                            int deg45 = point * 45;
                            int fx = getLeft() + (24 * (ring + 1) * RandomUtil.cos(deg45) >> 10);
                            int fy = getTop() + (24 * (ring + 1) * RandomUtil.sin(deg45) >> 11);
                            Fireball fireball = new Fireball(this, enemies, fx, fy);
                            fireball.setDelay(ring << 2);
                            fireball.setHiddenFrames(ring << 2);
                            getParent().addChild(fireball);
                        }
                    }
                    return;
                }
                return;
            case 7:
                if (frame == 3) {
                    for (int step = 0; step < 5; step++) {
                        // Five bursts 32 px apart along the facing, each one 4 frames later than
                        // the one before.
                        int bx = getLeft() + (getFacing() == 0 ? step << 5 : -step << 5);
                        int by = getTop();
                        LineBurst burst = new LineBurst(this, bx, by, getFacing());
                        burst.setDelay(step << 2);
                        burst.setHiddenFrames(step << 2);
                        getParent().addChild(burst);
                    }
                    return;
                }
                return;
            case 8:
                if (frame != 5) {
                    return;
                }
                for (int step = 0; step < 6; step++) {
                    // Six bursts 28 px apart with up to 12 px of random vertical offset, delayed
                    // 0, 4 and so on up to 20 frames.
                    int bx = getLeft() + (getFacing() == 0 ? step * 28 : -step * 28);
                    int by = getTop();
                    ScatterBurst burst = new ScatterBurst(this, bx, by + RandomUtil.nextInt(-12, 12), getFacing());
                    burst.setDelay(step << 2);
                    burst.setHiddenFrames(step << 2);
                    getParent().addChild(burst);
                }
                return;
            case 9:
                if (frame == 2) {
                    // Three orbit effects share one random start angle and are spaced 120 degrees
                    // apart.
                    int startAngle = RandomUtil.nextInt(360);
                    for (int orb = 0; orb < 3; orb++) {
                        OrbitEffect orbit = new OrbitEffect(this, getLeft(), getTop(), startAngle + orb * 120);
                        getParent().addChild(orbit);
                    }
                    return;
                }
                return;
            case 10:
                if (frame == 5) {
                    AuraEffect aura = new AuraEffect(this, 8);
                    getParent().addChild(aura);
                    return;
                }
                return;
            case 11:
                if (frame != 9) {
                    return;
                }
                // Eight strikes land at random spots around the mage. All of them use angle 135
                // when facing 0 and 45 otherwise, and each comes 4 frames after the one before.
                int angle = getFacing() == 0 ? 135 : 45;
                for (int strikeIndex = 0; strikeIndex < 8; strikeIndex++) {
                    FallingStrike strike = new FallingStrike(this, getLeft() + RandomUtil.nextInt(-96, 96), getTop() + RandomUtil.nextInt(-32, 32), angle);
                    strike.setDelay(strikeIndex << 2);
                    strike.setHiddenFrames(strikeIndex << 2);
                    getParent().addChild(strike);
                }
                return;
            default:
                return;
        }
    }
}
