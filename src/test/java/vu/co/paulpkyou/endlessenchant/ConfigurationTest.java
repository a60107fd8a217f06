/*
 * Checks the plug-in's configuration file across two start-ups on one server folder. The first
 * start finds a file that is not valid JSON, because its two entries have no comma between them,
 * and the test expects it to be replaced with every default setting. The test then edits three
 * values in that output and adds a PermissionsEx file that grants Steve only EndlessEnchant.use,
 * so he is not an op. The second start must read the edits back, show them in its replies, and
 * leave the file exactly as edited.
 */
package vu.co.paulpkyou.endlessenchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// In a JVM of its own (see pom.xml): an edited file leaves its values in the static settings.
public class ConfigurationTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();

	@Test public void firstEnableWritesEverySettingOverAMalformedFileAndTheNextReadsEditsBack() throws Exception {
		final File root = this.folder.getRoot();
		final Path file = root.toPath().resolve("plugins/EndlessEnchant/configuration.json");
		Files.createDirectories(file.getParent());
		Files.write(file, "{\"ENCHANTMENT_MAX_LEVEL\": 3 \"SHOW_TIP_MESSAGES\": false}".getBytes(StandardCharsets.UTF_8));
		new TestConsole(root, null);
		final List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
		assertEquals("", lines.get(0));
		assertEquals("# This configuration uses JSON (JavaScript Object Notation).", lines.get(1));
		assertEquals(17, lines.stream().filter(line -> line.matches("  \"[A-Z_]+\": .*")).count());
		// The 3 from the malformed file is not carried over, so the default 10 is written.
		assertTrue(lines.contains("  \"ENCHANTMENT_MAX_LEVEL\": 10,"));

		final String edited = new String(Files.readAllBytes(file), StandardCharsets.UTF_8)
			.replace("You must be holding an item.", "Hold something.")
			.replace("\"ENCHANTMENT_MAX_LEVEL\": 10", "\"ENCHANTMENT_MAX_LEVEL\": 3.7")
			.replace("\"SHOW_TIP_MESSAGES\": true", "\"SHOW_TIP_MESSAGES\": false");
		Files.write(file, edited.getBytes(StandardCharsets.UTF_8));
		Files.createDirectories(root.toPath().resolve("plugins/PermissionsEx"));
		Files.write(root.toPath().resolve("plugins/PermissionsEx/permissions.yml"), "users: {Steve: {nodes: [EndlessEnchant.use]}}".getBytes(StandardCharsets.UTF_8));

		final TestConsole server = new TestConsole(root, "PermissionsEx");
		assertTrue(server.type("/ee add 16 1").startsWith("[EndlessEnchant] Hold something.\n"));
		assertTrue(server.type("give BOW", "/ee add 16 4").contains("[EndlessEnchant] You don't have permission to go over level 3.\n"));
		assertFalse(server.type("/ee").contains("TIP"));
		// The second start leaves the readable, edited file unchanged.
		assertEquals(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), edited);
	}
}
