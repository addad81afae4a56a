// Stand-in for the game: a player with an inventory.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    public final Map<Stats.Stat<?>, Integer> stats = new HashMap<>();
    public AbstractContainerMenu containerMenu;

    public Player(Level level) {
        super(null, level);
        attributes.put(Attributes.f_22279_, new AttributeInstance(Attributes.f_22279_));
        attributes.put(Attributes.f_22283_, new AttributeInstance(Attributes.f_22283_));
    }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.f_35974_.get(inventory.selected);
            case OFFHAND -> inventory.f_150071_.get(0);
            default -> inventory.f_35975_.get(slot.index);
        };
    }

    // Merges into stacks of the same item, then fills empty main slots; false when some is left.
    public boolean m_36356_(ItemStack stack) {
        for (int i = 0; i < inventory.f_35974_.size() && !stack.m_41619_(); i++) {
            ItemStack held = inventory.f_35974_.get(i);
            if (held.m_41619_()) {
                inventory.f_35974_.set(i, stack.copyWithCount(stack.getCount()));
                stack.m_41774_(stack.getCount());
            } else if (held.m_41720_() == stack.m_41720_() && !held.m_41782_() && !stack.m_41782_()) {
                int moved = Math.min(stack.getCount(), held.m_41720_().maxStackSize - held.getCount());
                held.m_41774_(-moved);
                stack.m_41774_(moved);
            }
        }
        return stack.m_41619_();
    }

    public void m_36176_(ItemStack stack, boolean includeThrowerName) {
        m_9236_().drop(stack);
    }

    public void m_36246_(Stats.Stat<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    // The ammunition the weapon accepts: held in a hand first, then anywhere in the inventory.
    public ItemStack m_6298_(ItemStack weapon) {
        if (weapon.m_41720_() instanceof BowItem bow) {
            Predicate<ItemStack> ammo = bow.m_6437_();
            for (InteractionHand hand : new InteractionHand[] {InteractionHand.OFF_HAND, InteractionHand.MAIN_HAND}) {
                if (ammo.test(m_21120_(hand))) {
                    return m_21120_(hand);
                }
            }
            for (int i = 0; i < inventory.m_6643_(); i++) {
                if (ammo.test(inventory.m_8020_(i))) {
                    return inventory.m_8020_(i);
                }
            }
        }
        return ItemStack.f_41583_;
    }

    public static class Abilities {
        public boolean f_35937_;
    }
}
