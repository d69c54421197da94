package unnamed;

// Melee enemy that either strikes directly or summons wisps around the hero.
public final class Warrior extends Enemy {

    public Warrior(Scene scene, int level) {
        // Timing getters below all return a fixed 1000.
        super(scene, 18, level, 3, (byte) 0);
    }

    public long getCooldown() {
        return 1000L;
    }

    public long getDuration() {
        return 1000L;
    }

    public long getDelay() {
        return 1000L;
    }

    /**
     * After state 6 the warrior goes back to idle with stance 0.
     */
    public void onEnd() {
        switch (getState()) {
            case 6:
                setState(0);
                setStance(0);
                return;
            default:
                super.onEnd();
                return;
        }
    }

    @Override
    public void tryAttack() {
        if (canAttack()) {
            // Picks the direct strike (2) or the summon (5). Any other value does nothing.
            switch (RandomUtil.nextInt(2)) {
                case 0:
                    setState(2);
                    return;
                case 1:
                    setState(5);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    protected void onFrame(int i) {
        int direction = -1;
        switch (getState()) {
            case 2:
                if (i == 1) {
                    // Frame 1 of either attack pauses 16 and shows an alert mark as a warning.
                    setPause(16);
                    getStage().getOverlay().addChild(new AlertMark(this, getX() + getOffsetX(0), getY() + getOffsetY(0)));
                    return;
                } else if (i == 3) {
                    // direction stays -1 only when facing 2. The hit centre is 95 px to that side.
                    if (getFacing() != 2) {
                        direction = 1;
                    }
                    attack(new HitBox(this, getX() + (direction * 95), getY(), getZ() + 72, 45, getAttackDepth(), 72, getDamage(), getFireDamage(), getIceDamage(), getThunderDamage(), 0, 0, 8, 0, 8, 0));
                    return;
                } else {
                    return;
                }
            case 5:
                if (i == 1) {
                    setPause(16);
                    getStage().getOverlay().addChild(new AlertMark(this, getX() + getOffsetX(0), getY() + getOffsetY(0)));
                    return;
                } else if (i == 2) {
                    // Four waves around the hero, within ±32 px in x and ±16 px in y. Each wave
                    // throws 4 stones at delay wave × 4, and its wisp follows 8 later (8, 12, 16,
                    // 20).
                    for (int wave = 0; wave < 4; wave++) {
                        int sx = getStage().getHero().getX() + RandomUtil.nextInt(-32, 32);
                        int sy = getStage().getHero().getY() + RandomUtil.nextInt(-16, 16);
                        // A wisp spawned right of the hero gets facing 2, otherwise 0.
                        Wisp wisp = new Wisp(this, sx, sy, sx > getStage().getHero().getX() ? 2 : 0);
                        wisp.setPause(8 + (wave << 2));
                        wisp.setHideTime(8 + (wave << 2));
                        getParent().addChild(wisp);
                        for (int stone = 0; stone < 4; stone++) {
                            ThrownStone thrownStone = new ThrownStone(this, sx + RandomUtil.nextInt(-16, 16), sy + RandomUtil.nextInt(-16, 16), RandomUtil.nextInt(360), RandomUtil.nextInt(1, 6), RandomUtil.nextInt(1, 6));
                            thrownStone.setPause(wave << 2);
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
    public boolean onCollide(Entity object, long damage) {
        super.onCollide(object, damage);
        switch (getState()) {
            case 2:
                // A landed hit in either attack state adds a short pause of 2.
                setPause(2);
                break;
            case 5:
                setPause(2);
                break;
        }
        object.stagger();
        return false;
    }
}
