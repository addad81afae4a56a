/*
 * Per-tick attribute handling keeps the player's bonuses in step with the worn set. When a
 * charged, matching set is worn, the worn chestplate swaps in its mark's modifiers. Otherwise, any
 * worn piece strips the bonuses and adds the debuffs. Charge lives in an EnergyStorage built per
 * chestplate stack and mirrored into the stack's tag under "Energy": every read reloads from the
 * tag and every real transfer writes back. Set checks compare armor slots 3 to 0 against one
 * mark's registered items. In m_6883_ the chestplate's material picks the mark, while in
 * onBreakSpeed the chestplate item picks it.
 */
package com.example.powerarmormod;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

/**
 * Armor whose chestplate holds energy; a full matching set with stored energy grants speed
 * bonuses, and any worn piece without a powered set gets slowness and weakness debuffs. As a
 * Forge-bus subscriber on both sides, it also sets the set's mining speed.
 */
@Mod.EventBusSubscriber(modid = "powerarmormod")
public class PowerArmorItem extends ArmorItem {
	
	/**
	 * Capacities are chosen in initCapabilities by the chestplate's material: the Mk2 material
	 * gets the larger one and every other material the smaller.
	 */
	public static final int MK1_CHESTPLATE_MAX_ENERGY = 500_000; 
	public static final int MK2_CHESTPLATE_MAX_ENERGY = 1_000_000; 
	
	/**
	 * Taken once per powered call of m_6883_ on the worn chestplate; a full Mk1 chestplate lasts
	 * 500000 / 7, about 71,429 such calls, and a full Mk2 one about 142,858.
	 */
	public static final int ENERGY_USAGE_PER_TICK = 7;
	
	/**
	 * Each modifier carries a fixed UUID so the presence checks and removals on later calls find
	 * what an earlier call added.
	 */
	private static final UUID MK1_SPEED_UUID = UUID.fromString("c07b01b6-7d43-4e6c-9418-2e061c47df5a");
	/**
	 * MULTIPLY_TOTAL scales the final value by one plus the amount, so 0.10 gives ×1.10 and the
	 * Mk2 0.20 gives ×1.20.
	 */
	private static final AttributeModifier MK1_SPEED_MODIFIER = new AttributeModifier(MK1_SPEED_UUID, "Power Armor Mk1 Speed", 0.10D, AttributeModifier.Operation.MULTIPLY_TOTAL);
	
	private static final UUID MK2_SPEED_UUID = UUID.fromString("e58a02c7-8e54-5f7d-a529-3f071d58ee6b");
	private static final AttributeModifier MK2_SPEED_MODIFIER = new AttributeModifier(MK2_SPEED_UUID, "Power Armor Mk2 Speed", 0.20D, AttributeModifier.Operation.MULTIPLY_TOTAL);
	
	private static final UUID MK2_ATTACK_SPEED_UUID = UUID.fromString("a12b3c4d-5e6f-7a8b-9c0d-1e2f3a4b5c6d");
	private static final AttributeModifier MK2_ATTACK_SPEED_MODIFIER = new AttributeModifier(MK2_ATTACK_SPEED_UUID, "Power Armor Mk2 Attack Speed", 0.10D, AttributeModifier.Operation.MULTIPLY_TOTAL);
	
	private static final UUID UNCHARGED_SPEED_UUID = UUID.fromString("b23c4d5e-6f7a-8b9c-0d1e-2f3a4b5c6d7e");
	/**
	 * Negative amounts shrink the value: -0.30 gives ×0.70, so a speed of 0.10 drops to 0.07.
	 */
	private static final AttributeModifier UNCHARGED_SPEED_DEBUFF = new AttributeModifier(UNCHARGED_SPEED_UUID, "Power Armor Uncharged Slowness", -0.30D, AttributeModifier.Operation.MULTIPLY_TOTAL);
	
	private static final UUID UNCHARGED_ATTACK_UUID = UUID.fromString("d45e6f7a-8b9c-0d1e-2f3a-4b5c6d7e8f9a");
	private static final AttributeModifier UNCHARGED_ATTACK_DEBUFF = new AttributeModifier(UNCHARGED_ATTACK_UUID, "Power Armor Uncharged Weakness", -0.30D, AttributeModifier.Operation.MULTIPLY_TOTAL);

	public PowerArmorItem(ArmorMaterial material, ArmorItem.Type type, Properties properties) {
		super(material, type, properties);
	}
	
	@Override
	public boolean m_41465_() { return false; }
	
	@Override
	public boolean m_8120_(ItemStack stack) { return false; }
	
	/**
	 * Returning false stops books from enchanting any power armor piece.
	 */
	@Override
	public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return false; }
	
	/**
	 * Every branch compares before it adds or removes, so repeated calls from several worn pieces
	 * in the same tick settle on one modifier set instead of stacking.
	 */
	@Override
	public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean isSelected) {
		// Work stops when f_46443_ is true or the holder is not a Player, so modifiers are only
		// changed on the other side.
		if (level.f_46443_ || !(entity instanceof Player player)) return;

		// Either instance may be null, which is why every helper below checks for null before
		// touching it.
		AttributeInstance speedAttr = player.m_21051_(Attributes.f_22279_);
		AttributeInstance attackSpeedAttr = player.m_21051_(Attributes.f_22283_);
		
		boolean hasAnyPiece = this.hasAnyPowerArmorPiece(player);

		// Only strip attributes if NO pieces are equipped, 
		// allowing the current suit to manage its own 'uncharged' check.
		if (!hasAnyPiece) {
			// Clearing the debuffs as well as the bonuses means taking every piece off restores
			// the player's base values, as long as some power armor stack still runs this method.
			this.stripSuitAttributes(speedAttr, attackSpeedAttr);
			this.clearUnchargedDebuffs(speedAttr, attackSpeedAttr);
			return;
		}

		if (this.f_265916_ == Type.CHESTPLATE) {
			// Reference equality: only the very stack in armor slot 2 counts, so an identical
			// spare chestplate elsewhere in the inventory takes the else branch.
			boolean isChestplateEquipped = player.m_150109_().m_36052_(2) == stack;
			// The mark comes from this item's material, not from the item identity as in
			// onBreakSpeed.
			boolean isMk2 = this.m_40401_() == ModArmorMaterials.POWER_ARMOR_MK2;
			boolean hasFullSet = isMk2 ? hasFullMk2Set(player) : hasFullMk1Set(player);

			if (isChestplateEquipped) {
				stack.getCapability(ForgeCapabilities.ENERGY).ifPresent(energy -> {
					int stored = energy.getEnergyStored();
					// Both conditions are needed: with 3 stored, this tick drains min(3, 7) = 3
					// and the next call finds 0 and takes the else branch, swapping bonuses for
					// debuffs.
					if (stored > 0 && hasFullSet) {
						if (player.m_20146_() < player.m_6062_()) {
							player.m_20301_(player.m_6062_());
						}
						player.m_21219_();
						
						AttributeModifier speedModifier = isMk2 ? MK2_SPEED_MODIFIER : MK1_SPEED_MODIFIER;
						// The has-check keeps the swap from running every tick; when the modifier
						// is missing, both marks' speed modifiers are removed first so a set
						// changed from Mk1 to Mk2 ends with only the 0.20 modifier.
						if (speedAttr != null && !speedAttr.m_22109_(speedModifier)) {
							this.removeSpeedModifiers(speedAttr);
							speedAttr.m_22118_(speedModifier);
						}
						// Attack speed is an Mk2-only bonus, so a powered Mk1 set removes one left
						// over from an earlier Mk2 set.
						if (isMk2 && attackSpeedAttr != null && !attackSpeedAttr.m_22109_(MK2_ATTACK_SPEED_MODIFIER)) {
							attackSpeedAttr.m_22118_(MK2_ATTACK_SPEED_MODIFIER);
						} else if (!isMk2 && attackSpeedAttr != null && attackSpeedAttr.m_22109_(MK2_ATTACK_SPEED_MODIFIER)) {
							attackSpeedAttr.m_22130_(MK2_ATTACK_SPEED_MODIFIER);
						}
						// Debuffs from an earlier uncharged call are removed once power returns.
						this.clearUnchargedDebuffs(speedAttr, attackSpeedAttr);
						
						// Drain energy every tick while the set bonus is active
						energy.extractEnergy(Math.min(stored, ENERGY_USAGE_PER_TICK), false);
					} else {
						// No charge or incomplete set: remove bonuses and apply the uncharged penalties
						this.stripSuitAttributes(speedAttr, attackSpeedAttr);
						this.applyUnchargedDebuffs(speedAttr, attackSpeedAttr);
					}
				});
			} else if (!isWearingPoweredFullSet(player)) {
				// A spare chestplate leaves a worn powered set alone; otherwise it removes bonuses
				// and applies the uncharged penalties
				this.stripSuitAttributes(speedAttr, attackSpeedAttr);
				this.applyUnchargedDebuffs(speedAttr, attackSpeedAttr);
			}
		} else {
			// Helmets, leggings and boots hold no energy; they only check the worn set, and when
			// it is not both complete and charged they enforce the debuffs, even though the
			// chestplate's own call may do the same.
			if (!isWearingPoweredFullSet(player)) {
				this.stripSuitAttributes(speedAttr, attackSpeedAttr);
				this.applyUnchargedDebuffs(speedAttr, attackSpeedAttr);
			}
		}
	}

	/**
	 * Each add is guarded by a presence check, so calls from several pieces in one tick add each
	 * debuff once.
	 */
	private void applyUnchargedDebuffs(@Nullable AttributeInstance speedAttr, @Nullable AttributeInstance attackAttr) {
		if (speedAttr != null && !speedAttr.m_22109_(UNCHARGED_SPEED_DEBUFF)) speedAttr.m_22118_(UNCHARGED_SPEED_DEBUFF);
		if (attackAttr != null && !attackAttr.m_22109_(UNCHARGED_ATTACK_DEBUFF)) attackAttr.m_22118_(UNCHARGED_ATTACK_DEBUFF);
	}

	/**
	 * Counterpart of applyUnchargedDebuffs; removing only when present makes it a no-op on a
	 * player without debuffs.
	 */
	private void clearUnchargedDebuffs(@Nullable AttributeInstance speedAttr, @Nullable AttributeInstance attackAttr) {
		if (speedAttr != null && speedAttr.m_22109_(UNCHARGED_SPEED_DEBUFF)) speedAttr.m_22130_(UNCHARGED_SPEED_DEBUFF);
		if (attackAttr != null && attackAttr.m_22109_(UNCHARGED_ATTACK_DEBUFF)) attackAttr.m_22130_(UNCHARGED_ATTACK_DEBUFF);
	}

	/**
	 * Removes both marks' speed bonuses and the Mk2 attack bonus but leaves the debuffs, which
	 * callers add or clear separately.
	 */
	private void stripSuitAttributes(@Nullable AttributeInstance speedAttr, @Nullable AttributeInstance attackSpeedAttr) {
		this.removeSpeedModifiers(speedAttr);
		if (attackSpeedAttr != null && attackSpeedAttr.m_22109_(MK2_ATTACK_SPEED_MODIFIER)) attackSpeedAttr.m_22130_(MK2_ATTACK_SPEED_MODIFIER);
	}

	/**
	 * Null-tolerant although unannotated, since stripSuitAttributes passes nullable instances
	 * through.
	 */
	private void removeSpeedModifiers(AttributeInstance speedAttr) {
		if (speedAttr == null) return;
		if (speedAttr.m_22109_(MK1_SPEED_MODIFIER)) speedAttr.m_22130_(MK1_SPEED_MODIFIER);
		if (speedAttr.m_22109_(MK2_SPEED_MODIFIER)) speedAttr.m_22130_(MK2_SPEED_MODIFIER);
	}

	/**
	 * Slots 3 to 0 are read as helmet, chestplate, leggings and boots; each must be non-empty and
	 * hold exactly the registered Mk1 item, so a single Mk2 piece fails both this check and
	 * hasFullMk2Set.
	 */
	public static boolean hasFullMk1Set(Player player) {
		ItemStack helmet = player.m_150109_().m_36052_(3);
		ItemStack chestplate = player.m_150109_().m_36052_(2);
		ItemStack leggings = player.m_150109_().m_36052_(1);
		ItemStack boots = player.m_150109_().m_36052_(0);
		return !helmet.m_41619_() && helmet.m_41720_() == ModItems.POWER_ARMOR_HELMET.get() &&
			   !chestplate.m_41619_() && chestplate.m_41720_() == ModItems.POWER_ARMOR_CHESTPLATE.get() &&
			   !leggings.m_41619_() && leggings.m_41720_() == ModItems.POWER_ARMOR_LEGGINGS.get() &&
			   !boots.m_41619_() && boots.m_41720_() == ModItems.POWER_ARMOR_BOOTS.get();
	}

	/**
	 * Same slot layout as hasFullMk1Set, matched against the Mk2 items.
	 */
	public static boolean hasFullMk2Set(Player player) {
		ItemStack helmet = player.m_150109_().m_36052_(3);
		ItemStack chestplate = player.m_150109_().m_36052_(2);
		ItemStack leggings = player.m_150109_().m_36052_(1);
		ItemStack boots = player.m_150109_().m_36052_(0);
		return !helmet.m_41619_() && helmet.m_41720_() == ModItems.POWER_ARMOR_HELMET_MK2.get() &&
			   !chestplate.m_41619_() && chestplate.m_41720_() == ModItems.POWER_ARMOR_CHESTPLATE_MK2.get() &&
			   !leggings.m_41619_() && leggings.m_41720_() == ModItems.POWER_ARMOR_LEGGINGS_MK2.get() &&
			   !boots.m_41619_() && boots.m_41720_() == ModItems.POWER_ARMOR_BOOTS_MK2.get();
	}

	/**
	 * Any instance of this class in f_35975_ counts, of either mark; the loop stops at the first
	 * match.
	 */
	private boolean hasAnyPowerArmorPiece(Player player) {
		for (ItemStack armorStack : player.m_150109_().f_35975_) {
			if (!armorStack.m_41619_() && armorStack.m_41720_() instanceof PowerArmorItem) return true;
		}
		return false;
	}

	/**
	 * True only when slot 2 holds power armor, the full set of that item's material mark is worn
	 * and the chestplate reports more than zero energy; a stack without the energy capability
	 * counts as uncharged.
	 */
	private boolean isWearingPoweredFullSet(Player player) {
		ItemStack chest = player.m_150109_().m_36052_(2);
		if (!chest.m_41619_() && chest.m_41720_() instanceof PowerArmorItem chestItem) {
			boolean isMk2 = chestItem.m_40401_() == ModArmorMaterials.POWER_ARMOR_MK2;
			boolean hasSet = isMk2 ? hasFullMk2Set(player) : hasFullMk1Set(player);
			if (hasSet) return chest.getCapability(ForgeCapabilities.ENERGY).map(energy -> energy.getEnergyStored() > 0).orElse(false);
		}
		return false;
	}
	
	/**
	 * Each call multiplies the speed already in the event, so changes made by other listeners
	 * compound with these factors.
	 */
	@SubscribeEvent
	public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
		Player player = event.getEntity();
		// Guards against an event that arrives without a player.
		if (player == null) return;

		ItemStack chestStack = player.m_150109_().m_36052_(2);
		// Only a PowerArmorItem returned by m_36052_(2) is considered; anything else leaves
		// the speed untouched.
		if (chestStack.m_41619_() || !(chestStack.m_41720_() instanceof PowerArmorItem)) {
			return;
		}

		boolean isMk2 = chestStack.m_41720_() == ModItems.POWER_ARMOR_CHESTPLATE_MK2.get();
		// The chestplate decides which set is checked: the MK2 chestplate requires a full MK2
		// set, and any other PowerArmorItem requires a full MK1 set.
		boolean hasFullSet = isMk2 ? hasFullMk2Set(player) : hasFullMk1Set(player);

		if (hasFullSet) {
			// Only the chestplate's stored energy matters, and the other pieces are not
			// checked; a missing energy capability counts as no energy.
			boolean hasEnergy = chestStack.getCapability(ForgeCapabilities.ENERGY).map(cap -> cap.getEnergyStored() > 0).orElse(false);
			if (hasEnergy) {
				// For example, a base speed of 4.0 becomes 8.0 with a charged MK2 set, 6.0
				// with a charged MK1 set and 2.0 with either set empty; without a full set the
				// speed is left unchanged.
				float multiplier = isMk2 ? 2.0f : 1.5f;
				event.setNewSpeed(event.getNewSpeed() * multiplier);
			} else {
				event.setNewSpeed(event.getNewSpeed() * 0.5f); // Penalty
			}
		}
	}

	/**
	 * Only chestplates show a bar, matching the fact that only they get an energy capability.
	 */
	@Override
	public boolean m_142522_(ItemStack stack) { return this.f_265916_ == Type.CHESTPLATE; }
	
	@Override
	public int m_142158_(ItemStack stack) {
		if (this.f_265916_ != Type.CHESTPLATE) return 0;
		// Bar length on a 0 to 13 scale: 250,000 of 500,000 stored gives round(6.5) = 7, a full
		// chestplate 13, and a stack without the capability 0.
		return stack.getCapability(ForgeCapabilities.ENERGY).map(energy -> Math.round(13.0F * energy.getEnergyStored() / energy.getMaxEnergyStored())).orElse(0);
	}
	
	@Override
	public int m_142159_(ItemStack stack) { return 0x00FF00; }
	
	/**
	 * The energy line appears only on chestplates, while the set-bonus lines appear on every
	 * piece; the § codes set colors and italics, and super's lines follow the custom ones.
	 */
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
		if (this.f_265916_ == Type.CHESTPLATE) {
			stack.getCapability(ForgeCapabilities.ENERGY).ifPresent(energy -> {
				tooltipComponents.add(Component.m_237113_("§aEnergy: " + energy.getEnergyStored() + " / " + energy.getMaxEnergyStored() + " FE"));
			});
		}
		// The listed bonuses follow the item's material, so only Mk2 pieces add the attack-speed
		// line.
		boolean isMk2 = this.m_40401_() == ModArmorMaterials.POWER_ARMOR_MK2;
		tooltipComponents.add(Component.m_237113_("§6Full Set Bonus:"));
		if (isMk2) {
			tooltipComponents.add(Component.m_237113_("§7§o- +20% Movement Speed"));
			tooltipComponents.add(Component.m_237113_("§7§o- +20% Mining Speed"));
			tooltipComponents.add(Component.m_237113_("§7§o- +10% Attack Speed"));
			tooltipComponents.add(Component.m_237113_("§7§o- Status Effect Immunity"));
			tooltipComponents.add(Component.m_237113_("§7§o- Water Breathing"));
		} else {
			tooltipComponents.add(Component.m_237113_("§7§o- +10% Movement Speed"));
			tooltipComponents.add(Component.m_237113_("§7§o- +10% Mining Speed"));
			tooltipComponents.add(Component.m_237113_("§7§o- Status Effect Immunity"));
			tooltipComponents.add(Component.m_237113_("§7§o- Water Breathing"));
		}
		super.m_7373_(stack, level, tooltipComponents, isAdvanced);
	}
	
	@Override
	public @Nullable ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
		// Other pieces keep the default provider and so have no energy; chestplates get a capacity
		// by material and transfer limits of 10,000 FE per call in each direction.
		if (this.f_265916_ != Type.CHESTPLATE) return super.initCapabilities(stack, nbt);
		final int maxEnergy = this.m_40401_() == ModArmorMaterials.POWER_ARMOR_MK2 ? MK2_CHESTPLATE_MAX_ENERGY : MK1_CHESTPLATE_MAX_ENERGY;
		return new ICapabilityProvider() {
			// The stack's tag under "Energy" holds the lasting charge; this.energy is only a
			// working copy that each call reloads and each real transfer writes back.
			private final EnergyStorage energyStorage = new EnergyStorage(maxEnergy, 10000, 10000) {
				@Override
				public int receiveEnergy(int maxReceive, boolean simulate) {
					// Without the reload a new provider starts at zero, so a receive would add to
					// zero and overwrite the saved charge.
					this.getEnergyStored(); // loads the saved charge first
					int energyReceived = super.receiveEnergy(maxReceive, simulate);
					// Writes only when energy moved and the call was not simulated, so simulations
					// and empty transfers leave the tag untouched.
					if (energyReceived > 0 && !simulate) stack.m_41784_().m_128405_("Energy", this.energy);
					return energyReceived;
				}
				@Override
				public int extractEnergy(int maxExtract, boolean simulate) {
					// Same reload as in receiveEnergy, so the drain in m_6883_ subtracts from the
					// saved charge.
					this.getEnergyStored();
					int energyExtracted = super.extractEnergy(maxExtract, simulate);
					if (energyExtracted > 0 && !simulate) stack.m_41784_().m_128405_("Energy", this.energy);
					return energyExtracted;
				}
				@Override
				public int getEnergyStored() {
					// With no tag or no Energy key the working copy keeps its value, which is zero
					// for a chestplate that has never been charged.
					if (stack.m_41782_() && stack.m_41783_().m_128441_("Energy")) this.energy = stack.m_41783_().m_128451_("Energy");
					return super.getEnergyStored();
				}
			};
			@Override
			public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
				// Each query wraps the same storage in a new LazyOptional; the side is ignored and
				// every other capability is reported absent.
				if (cap == ForgeCapabilities.ENERGY) return LazyOptional.of(() -> this.energyStorage).cast();
				return LazyOptional.empty();
			}
		};
	}
}
