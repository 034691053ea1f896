// Stand-in for NeoForge and Minecraft: loads the mod, then plays a scenario.
package standin;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

import com.brinotix.evilcraftvengeancemodified.*;

import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.entity.player.*;
import top.theillusivec4.curios.api.*;

public class StandInGame {
    private final IEventBus gameBus = BusBuilder.builder().build();
    private final ServerLevel level = new ServerLevel();
    private final Map<String, ServerPlayer> players = new HashMap<>();

    /** The user name is null on a dedicated server; mods are the other mods loaded, such as curios. */
    public StandInGame(Path gameDir, String userName, Set<String> mods) {
        IEventBus modBus = BusBuilder.builder().build();
        new ModList(mods);
        new evilcraftvengeancemodified(modBus, new ModContainer(evilcraftvengeancemodified.MODID, gameDir.resolve("config")));
        gameBus.register(ModEvents.class);
        if (userName != null) {
            new Minecraft(userName);
            modBus.register(evilcraftvengeancemodifiedclient.class);
            // Posted right after construction, whereas NeoForge fires client setup in a later
            // loading stage.
            modBus.post(new FMLClientSetupEvent());
        }
    }

    /** Arguments: SCENARIO (server | client USER) [MOD...]. */
    public static void main(String[] args) throws IOException {
        boolean client = args[1].equals("client");
        StandInGame game = new StandInGame(Path.of(""), client ? args[2] : null, Set.of(Arrays.copyOfRange(args, client ? 3 : 2, args.length)));
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            System.out.println(line + " -> " + game.play(line));
        }
    }

    public String play(String line) {
        String[] words = line.split(" ");
        ServerPlayer player = words[0].equals("join") ? players.computeIfAbsent(words[1], name -> new ServerPlayer(level)) : players.get(words[1]);
        switch (words[0]) {
            case "join" -> {
                player.setPos(position(words));
                gameBus.post(new PlayerEvent.PlayerLoggedInEvent(player));
            }
            case "equip" -> {
                // Posts even when the slot already held a matching stack, whereas the game fires
                // only when equipment actually changes.
                player.setItemSlot(EquipmentSlot.valueOf(words[2].toUpperCase()), stack(words));
                gameBus.post(new LivingEquipmentChangeEvent(player));
            }
            case "curio" -> CuriosApi.setStackInSlot(player, words[2], stack(words));
            case "spawn" -> {
                // The entity is never added to the level; only its join event is posted.
                Entity entity = new Entity(registered(BuiltInRegistries.ENTITY_TYPE, words[1], EntityType::new), position(words));
                return gameBus.post(new EntityJoinLevelEvent(entity, level)).isCanceled() ? "cancelled" : "allowed";
            }
            default -> throw new IllegalArgumentException(line);
        }
        return "ok";
    }

    private ItemStack stack(String[] words) {
        Registry<Enchantment> enchantments = level.registryAccess().registryOrThrow(Registries.ENCHANTMENT);
        Map<Holder<Enchantment>, Integer> levels = new HashMap<>();
        for (int i = 4; i < words.length; i += 2) {
            levels.put(new Holder<>(registered(enchantments, words[i], Enchantment::new)), Integer.parseInt(words[i + 1]));
        }
        return new ItemStack(registered(BuiltInRegistries.ITEM, words[3], Item::new), new ItemEnchantments(levels));
    }

    /** Registers an id when a scenario first names it, as the game or another mod would have. */
    private static <T> T registered(Registry<T> registry, String name, Supplier<T> create) {
        // Ids are created on first use, whereas game registries are filled at startup and then
        // frozen.
        ResourceLocation id = Objects.requireNonNull(ResourceLocation.tryParse(name), name);
        if (!registry.containsKey(id)) {
            registry.register(id, create.get());
        }
        return registry.get(id);
    }

    private static Vec3 position(String[] words) {
        return new Vec3(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
    }
}
