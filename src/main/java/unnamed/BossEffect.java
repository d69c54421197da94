package unnamed;

public final class BossEffect extends HitEffect {

    public BossEffect(Entity object, int x, int y, int facing) {
        super(object, "effect_boss5.xma");
        setPosition(x, y);
        setFacing(facing);
    }

    // Flies sideways leaving a smoke trail every frame; removed once outside its parent.
    @Override
    public void updateFrame() {
        // The bounds check runs before the move, so the effect spends one frame outside its parent
        // before it is removed.
        if (getX() < 0 || getX() > getParent().getWidth() || getY() < 0 || getY() > getParent().getHeight()) {
            setActive(false);
            return;
        }
        super.updateFrame();
        getParent().addChild(new SmockEffect(getOwner(), getX() + RandomUtil.nextInt(-8, 8), getY() + RandomUtil.nextInt(-8, 8)));
        moveBy(getFacing() == 2 ? -16 : 16, 0);
        addHit(new HitBox(getOwner(), getX(), getY(), getZ() + 30, 20, 8, 30, getOwner().getDamage(), 0L, 0L, 0L, 0, 0, 8, 2, 4, 0));
    }

    @Override
    protected void onEnd() {
        // Loops the animation instead of ending it.
        setFrame(0);
    }

    @Override
    public boolean onCollide(Entity object, long damage) {
        object.stagger();
        // After its first hit it can no longer be hit.
        setHittable(false);
        return true;
    }
}
