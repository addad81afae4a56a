/*
 * Defines a bow that fires siege arrows using stored Forge energy instead of ammunition. Each
 * stack gets its own EnergyStorage from initCapabilities, capped at 2,000,000 FE with at most
 * 250,000 FE in or out per call, and every change is mirrored in the stack's "Energy" tag. m_7203_
 * starts drawing only when a shot's worth is stored or the player flag f_35937_ is set. m_5551_
 * rechecks that, spawns the arrow with extra damage and a "SiegeExplosive" marker, then deducts
 * one shot. The tooltip and m_142158_ read the same capability.
 */
package com.example.powerarmormod;

import java.text.NumberFormat;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SiegeMechanicalBowItem extends BowItem {
    
    /**
     * A full charge covers exactly 8 shots (2,000,000 / 250,000).
     */
    public static final int BOW_MAX_ENERGY = 2000000;
    /**
     * Also the storage's per-call receive and extract limit, so one charging call adds at most one
     * shot's worth.
     */
    public static final int ENERGY_PER_SHOT = 250000;
    
    public SiegeMechanicalBowItem(Item.Properties properties) {
        super(properties);
    }
    
    @Override
    public boolean m_142522_(ItemStack stack) {
        // Always show the durability bar for energy display
        return true;
    }
    
    /**
     * Scales stored energy to 0..13. For example, 1,000,000 of 2,000,000 gives 13 × 0.5 = 6.5,
     * which Math.round turns into 7. A stack without the energy capability shows 0.
     */
    @Override
    public int m_142158_(ItemStack stack) {
        // Show energy bar based on stored energy
        return stack.getCapability(ForgeCapabilities.ENERGY)
            .map(energy -> Math.round(13.0f * energy.getEnergyStored() / energy.getMaxEnergyStored()))
            .orElse(0);
    }
    
    @Override
    public int m_142159_(ItemStack stack) {
        // Energy bar color (orange-ish)
        return 0xFF5500;
    }
    
    @Override
    public boolean m_41465_() {
        return false; // Prevent breaking
    }
    
    @Override
    public boolean m_8120_(ItemStack stack) {
        return false; // Cannot be enchanted
    }
    
    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return false;
    }
    
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return false;
    }
    
    /**
     * Any stack passes, but m_5551_ never takes or uses an item, so only energy decides whether a
     * shot fires.
     */
    @Override
    public Predicate<ItemStack> m_6437_() {
        // Accept any item as valid ammunition (but we'll ignore it)
        return item -> true;
    }
    
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Add energy information to tooltip
        int energy = stack.getCapability(ForgeCapabilities.ENERGY)
            .map(IEnergyStorage::getEnergyStored)
            .orElse(0);
        
        // Without the capability the line reads 0 / 2,000,000, so the tooltip always has a maximum
        // to show.
        int maxEnergy = stack.getCapability(ForgeCapabilities.ENERGY)
            .map(IEnergyStorage::getMaxEnergyStored)
            .orElse(BOW_MAX_ENERGY);
        
        // NumberFormat.getInstance uses the default locale, so digit grouping follows the user's
        // locale settings.
        String energyText = NumberFormat.getInstance().format(energy);
        String maxEnergyText = NumberFormat.getInstance().format(maxEnergy);
        
        tooltip.add(Component.m_237113_("§6Energy: " + energyText + " / " + maxEnergyText + " FE"));
        
        // The energy line is added before anything the parent appends.
        super.m_7373_(stack, level, tooltip, flag);
    }
    
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        
        // Check if player has enough energy to shoot
        boolean hasEnergy = itemstack.getCapability(ForgeCapabilities.ENERGY)
            .map(energy -> energy.getEnergyStored() >= ENERGY_PER_SHOT)
            .orElse(false);
        
        // This is the same test as in m_5551_: with f_35937_ unset and less than 250,000 FE
        // stored, drawing is refused; otherwise m_6672_ starts it. m_5551_ repeats the check at
        // release.
        if (!player.m_150110_().f_35937_ && !hasEnergy) {
            return InteractionResultHolder.m_19100_(itemstack);
        } else {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(itemstack);
        }
    }
    
    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof Player player) {
            // Ticks held are the full use duration minus the ticks left. For example, if m_8105_
            // returns N and timeLeft is N − 20, drawTicks is 20.
            int drawTicks = this.m_8105_(stack) - timeLeft;
            
            float power = m_40661_(drawTicks);
            // Releases below 0.1 power return before any energy check, so a quick tap costs
            // nothing.
            if (power < 0.1) {
                return;
            }
            
            // Check if we have enough energy or creative mode
            boolean hasEnergy = stack.getCapability(ForgeCapabilities.ENERGY)
                .map(energy -> energy.getEnergyStored() >= ENERGY_PER_SHOT)
                .orElse(false);
            
            boolean isInfinite = player.m_150110_().f_35937_;
            
            // Spawning, energy use, sound and the stat all happen only when level.f_46443_ is
            // false and the shot is paid for or isInfinite holds; otherwise the release does
            // nothing.
            if (!level.f_46443_ && (hasEnergy || isInfinite)) {
                // Always shoot siege arrow
                SiegeArrowEntity siegeArrow = new SiegeArrowEntity(level, player);
                // Arrow speed scales with power, up to 3.0 at full draw.
                siegeArrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, power * 3.0F, 1.0F);
                
                // Fully drawn shots are critical
                if (power == 1.0F) {
                    siegeArrow.m_36762_(true);
                }
                
                // Adds 3.0 on top of the arrow's current base damage, regardless of power.
                siegeArrow.m_36781_(siegeArrow.m_36789_() + 3.0); // Base siege damage
                
                // Set NBT tag for siege explosive
                siegeArrow.getPersistentData().m_128379_("SiegeExplosive", true);
                
                level.m_7967_(siegeArrow);
                
                // Consume energy if not in infinite mode
                if (!isInfinite) {
                    // hasEnergy ensured at least 250,000 FE was stored, and the extract limit is
                    // 250,000, so this removes exactly one shot. The override also writes the new
                    // value to the tag.
                    stack.getCapability(ForgeCapabilities.ENERGY).ifPresent(energy -> {
                        energy.extractEnergy(ENERGY_PER_SHOT, false);
                    });
                }
                
                // Play bow sound
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 
                    SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 
                    1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + power * 0.5F);
                
                // Recorded only for shots that actually fired.
                player.m_36246_(Stats.f_12982_.m_12902_(this));
            }
        }
    }
    
    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        return new ICapabilityProvider() {
            // There is one storage per stack's provider. Its in-memory charge starts at 0 and is
            // refreshed from the stack's "Energy" tag by getEnergyStored.
            private final EnergyStorage energyStorage = new EnergyStorage(BOW_MAX_ENERGY, ENERGY_PER_SHOT, ENERGY_PER_SHOT) {
                @Override
                public int receiveEnergy(int maxReceive, boolean simulate) {
                    this.getEnergyStored(); // loads the saved charge first
                    int energyReceived = super.receiveEnergy(maxReceive, simulate);
                    // Only real, non-zero transfers write the tag; a simulated or refused transfer
                    // leaves it as it was.
                    if (energyReceived > 0 && !simulate) {
                        stack.m_41784_().m_128405_("Energy", this.energy);
                    }
                    return energyReceived;
                }
                
                @Override
                public int extractEnergy(int maxExtract, boolean simulate) {
                    // Refreshes from the tag first so extraction works on the saved charge. For
                    // example, with 500,000 saved, 250,000 is extracted and 250,000 is written
                    // back.
                    this.getEnergyStored();
                    int energyExtracted = super.extractEnergy(maxExtract, simulate);
                    if (energyExtracted > 0 && !simulate) {
                        stack.m_41784_().m_128405_("Energy", this.energy);
                    }
                    return energyExtracted;
                }
                
                @Override
                public int getEnergyStored() {
                    // Load energy from NBT
                    if (stack.m_41782_() && stack.m_41783_().m_128441_("Energy")) {
                        this.energy = stack.m_41783_().m_128451_("Energy");
                    }
                    return super.getEnergyStored();
                }
            };
            
            @Override
            public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
                if (cap == ForgeCapabilities.ENERGY) {
                    // Each call wraps the same storage in a new LazyOptional; any other capability
                    // yields empty.
                    return LazyOptional.of(() -> energyStorage).cast();
                }
                return LazyOptional.empty();
            }
        };
    }
}
