package unnamed;

import java.util.Vector;

// Area hit spawned by the mage's ring spell; deals its hit on animation frame 3.
public final class Fireball extends SpriteGroup {

    public Fireball(Entity object, Vector vector, int x, int y) {
        super(object, "FSJNH2.xma", vector);
        setPosition(x, y);
    }

    @Override
    protected void onFrame(int i) {
        // The hit and screen shake happen only on frame 3. Damage uses skill 1's first value as
        // the percent.
        if (i != 3) {
            return;
        }
        getScreenManager().shake(3, 1);
        short damagePercent = Player.getSkill(1).getValue(0);
        addHit(((Hero) getOwner()).createAreaHit(getX(), getY(), getZ() + 32, 16, 8, 32, ((Hero) getOwner()).calcDamage(damagePercent), 0L, 0L, 8, 4, 2, 0));
    }

    @Override
    public boolean onCollide(Entity object, long damage) {
        object.stagger();
        return false;
    }
}
