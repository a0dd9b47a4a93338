package ru.cymenex.shadow_lord;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;

/** Loads the mod the start's way once per run and opens a new world for each test. */
public abstract class GameTest {
    static File dir;

    @BeforeEach
    void openWorld() throws Exception {
        if (dir == null) {
            dir = Files.createTempDirectory("shadow_lord").toFile();
            Main.load(dir);
        }
        delete(dir.toPath().resolve("saves"));
        Main.open();
    }

    static void delete(Path path) throws Exception {
        if (!Files.exists(path)) return;
        try (Stream<Path> files = Files.walk(path)) {
            for (Path p : files.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }

    /** Plays the actions as the start reads them and returns what the player saw. */
    static String play(String... actions) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(seen, true));
        try {
            for (String action : actions) Main.act(action);
        } finally {
            System.setOut(out);
        }
        System.out.print(seen);
        return seen.toString();
    }

    /** The server's entities of that class. */
    static <T> List<T> all(Class<T> type) {
        return Main.level.entities().stream().filter(type::isInstance).map(type::cast).toList();
    }
}
