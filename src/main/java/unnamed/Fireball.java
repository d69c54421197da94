/*
 * An area attack effect created with a target list. On animation frame 3 it shakes the root and
 * adds one hit box, whose damage comes from the owner Hero's calcDamage fed with skill 1's first
 * value.
 */
package unnamed;

import java.util.Vector;

// Area hit spawned by the mage's ring spell; deals its hit on animation frame 3.
public final class Fireball extends AttackEffect {

    public Fireball(Actor owner, Vector targets, int x, int y) {
        super(owner, "FSJNH2.xma", targets);
        moveTo(x, y);
    }

    @Override
    protected void onFrame(int frame) {
        if (frame != 3) {
            return;
        }
        getRoot().shake(3, 1);
        short damagePercent = Player.getSkill(1).getValue(0);
        // The owner is cast to Hero, so the owner passed to the constructor must be a Hero.
        addHitBox(((Hero) getOwner()).createAreaHit(getLeft(), getTop(), getZ() + 32, 16, 8, 32, ((Hero) getOwner()).calcDamage(damagePercent), 0L, 0L, 8, 4, 2, 0));
    }

    @Override
    public boolean onBlock(Actor target, long damage) {
        target.playHurt();
        return false;
    }
}
