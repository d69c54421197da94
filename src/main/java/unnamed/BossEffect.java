/*
 * A projectile attack effect that is placed and faced when built. Each update it first checks its
 * bounds, then advances its animation, drops a smoke effect at a jittered spot within 8 px, steps
 * 16 px along its facing and adds a new hit box that carries the owner's attack power.
 */
package unnamed;

public final class BossEffect extends AttackEffect {

    public BossEffect(Actor owner, int x, int y, int facing) {
        super(owner, "effect_boss5.xma");
        moveTo(x, y);
        setFacing(facing);
    }

    // Flies sideways leaving a smoke trail every frame; removed once outside its parent.
    @Override
    public void update() {
        if (getLeft() < 0 || getLeft() > getParent().getWidth() || getTop() < 0 || getTop() > getParent().getHeight()) {
            setAlive(false);
            return;
        }
        super.update();
        getParent().addChild(new SmockEffect(getOwner(), getLeft() + RandomUtil.nextInt(-8, 8), getTop() + RandomUtil.nextInt(-8, 8)));
        // Facing 2 steps left and any other facing steps right, so one frame moves the effect 16
        // px.
        moveBy(getFacing() == 2 ? -16 : 16, 0);
        addHitBox(new HitBox(getOwner(), getLeft(), getTop(), getZ() + 30, 20, 8, 30, getOwner().getAttackPower(), 0L, 0L, 0L, 0, 0, 8, 2, 4, 0));
    }

    @Override
    protected void onEnd() {
        setFrame(0);
    }

    @Override
    public boolean onBlock(Actor target, long damage) {
        target.playHurt();
        // Besides playing the target's hurt animation, a block disables this effect and returns
        // true.
        setEnabled(false);
        return true;
    }
}
