package vu.co.paulpkyou.endlessenchant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import standin.Console;

/**
 * Test helper: the stand-in console over a server folder, loading the plugin as the start does,
 * and what each batch of typed lines prints.
 */
class TestConsole {
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	final Console console;

	TestConsole(final File root, final String permissionPlugin) throws Exception {
		this.console = new Console(root, permissionPlugin, new PrintStream(this.printed, true, "UTF-8"));
	}

	String type(final String... lines) {
		// The buffer is cleared first, so a call returns only its own batch's output.
		this.printed.reset();
		for (final String line : lines) {
			this.console.type(line);
		}
		// This decodes with the charset the print stream encodes in, so non-ASCII text reads back
		// intact.
		return this.printed.toString(StandardCharsets.UTF_8);
	}
}
