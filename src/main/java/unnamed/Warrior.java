/*
 * An enemy whose idle, attack and hit times are all 1000. When canAct allows, chooseNextState
 * picks sequence 2 or 5 at random. On frame 1 of either, onFrame shows an alert mark. After that,
 * sequence 2 launches a melee hit box on frame 3, and sequence 5 spawns wisps and stones around
 * the hero on frame 2. Sequence 6 ends by returning to sequence 0 and phase 0.
 */
package unnamed;

// Melee enemy that either strikes directly or summons wisps around the hero.
public final class Warrior extends Enemy {

    public Warrior(Scene scene, int level) {
        super(scene, 18, level, 3, (byte) 0);
    }

    public long getIdleTime() {
        return 1000L;
    }

    public long getAttackTime() {
        return 1000L;
    }

    public long getHitTime() {
        return 1000L;
    }

    public void onEnd() {
        switch (getSequence()) {
            case 6:
                reset(0);
                setPhase(0);
                return;
            default:
                super.onEnd();
                return;
        }
    }

    @Override
    public void chooseNextState() {
        // When canAct is false, this call leaves the state unchanged.
        if (canAct()) {
            switch (RandomUtil.nextInt(2)) {
                case 0:
                    reset(2);
                    return;
                case 1:
                    reset(5);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    protected void onFrame(int frame) {
        // direction stays -1 for facing 2 and becomes 1 otherwise, so the hit box lands 95 px to
        // the left or the right.
        int direction = -1;
        switch (getSequence()) {
            case 2:
                if (frame == 1) {
                    // Both attacks set delay 16 and place an alert mark at anchor point 0 on frame
                    // 1, before their striking frame.
                    setDelay(16);
                    getOverlay().addChild(new AlertMark(this, getLeft() + getAnchorX(0), getTop() + getAnchorY(0)));
                    return;
                } else if (frame == 3) {
                    if (getFacing() != 2) {
                        direction = 1;
                    }
                    launchHitBox(new HitBox(this, getLeft() + (direction * 95), getTop(), getZ() + 72, 45, getBodyHeight(), 72, getAttackPower(), getFireDamage(), getIceDamage(), getThunderDamage(), 0, 0, 8, 0, 8, 0));
                    return;
                } else {
                    return;
                }
            case 5:
                if (frame == 1) {
                    setDelay(16);
                    getOverlay().addChild(new AlertMark(this, getLeft() + getAnchorX(0), getTop() + getAnchorY(0)));
                    return;
                } else if (frame == 2) {
                    // Four waves, each placing one wisp within 32 px across and 16 px down of the
                    // hero, with four stones within 16 px of it. Wave w gives its wisp 8 + 4w for
                    // delay and hidden frames (8, 12, 16, 20) and gives its stones 4w.
                    for (int wave = 0; wave < 4; wave++) {
                        int sx = getScene().getHero().getLeft() + RandomUtil.nextInt(-32, 32);
                        int sy = getScene().getHero().getTop() + RandomUtil.nextInt(-16, 16);
                        // The wisp takes facing 2, which moves left elsewhere in this code, when
                        // it lands right of the hero, and facing 0 otherwise.
                        Wisp wisp = new Wisp(this, sx, sy, sx > getScene().getHero().getLeft() ? 2 : 0);
                        wisp.setDelay(8 + (wave << 2));
                        wisp.setHiddenFrames(8 + (wave << 2));
                        getParent().addChild(wisp);
                        for (int stone = 0; stone < 4; stone++) {
                            ThrownStone thrownStone = new ThrownStone(this, sx + RandomUtil.nextInt(-16, 16), sy + RandomUtil.nextInt(-16, 16), RandomUtil.nextInt(360), RandomUtil.nextInt(1, 6), RandomUtil.nextInt(1, 6));
                            thrownStone.setDelay(wave << 2);
                            getParent().addChild(thrownStone);
                        }
                    }
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public boolean onBlock(Actor target, long damage) {
        super.onBlock(target, damage);
        // A blocked hit in sequence 2 or 5 cuts the delay to 2.
        switch (getSequence()) {
            case 2:
                setDelay(2);
                break;
            case 5:
                setDelay(2);
                break;
        }
        target.playHurt();
        return false;
    }
}
