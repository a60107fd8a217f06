/*
 * Keeps plugin settings as a string-keyed map in memory and mirrors it to configuration.json in
 * the plugin's data folder as pretty-printed JSON. The constructor loads the file once. Each
 * setConfiguration call rewrites the whole file at once. On save, the optional header lines go
 * first, each marked with "#". On load, lines starting with "#" are dropped and the rest are
 * joined for Gson to parse, so the header survives a save and load. getConfiguration wraps a
 * stored value in a Configuration holder that gives typed access.
 */
package vu.co.paulpkyou.endlessenchant;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.craftbukkit.libs.com.google.gson.Gson;
import org.bukkit.craftbukkit.libs.com.google.gson.GsonBuilder;
import org.bukkit.craftbukkit.libs.com.google.gson.reflect.TypeToken;
import org.bukkit.plugin.Plugin;

public class xConfiguration {

	/**
	 * Starts empty and insertion-ordered; a successful load replaces this object entirely rather
	 * than merging into it.
	 */
	private Map<String, Object> configuration = new LinkedHashMap<String, Object>();

	private Plugin plugin;
	/**
	 * Header lines written above the JSON on every save; null writes no header.
	 */
	private String[] comments;

	public xConfiguration(final Plugin plugin) {
		this(plugin, null);
	}

	public xConfiguration(final Plugin plugin, final String[] comments) {
		this.comments = comments;
		this.plugin = plugin;

		loadConfiguration();
	}

	/**
	 * Returns null both for a null key and for an absent key. A key stored with a null value still
	 * yields a holder, whose getValue then returns null.
	 */
	public Configuration getConfiguration(final String key) {

		Configuration response = null;

		if (key != null) {
			if (this.configuration.containsKey(key)) {
				response = new Configuration(key, this.configuration.get(key));
			}
		}

		return response;

	}

	public boolean hasConfiguration(final String key) {
		if (key != null) {
			return this.configuration.containsKey(key);
		}
		return false;
	}

	/**
	 * A null key is ignored and nothing is saved.
	 */
	public void setConfiguration(final String key, final Object value) {
		if (key != null) {
			this.configuration.put(key, value);
			saveConfiguration();
		}
	}

	/**
	 * If the file does not exist, the in-memory map is left as it is. Read errors are only
	 * printed.
	 */
	public void loadConfiguration() {

		final File directory = new File(this.plugin.getDataFolder() + "/");

		if (!directory.exists()) {
			directory.mkdir();
		}

		final File configuration = new File(directory.getAbsolutePath(), "configuration.json");

		if (configuration.exists()) {

			String content = "";

			try (final FileInputStream fis = new FileInputStream(configuration);
					final BufferedReader reader = new BufferedReader(new InputStreamReader(fis, "UTF-8"))) {

				String line = null;
				while ((line = reader.readLine()) != null) {

					if (line != "") {
						if (!line.startsWith("#")) {
							// Lines are joined with no separator, which JSON tolerates because
							// line breaks between tokens carry no meaning.
							content += line;
						}
					}

				}

			}
			catch (final Exception ex) {
				ex.printStackTrace();
			}

			final Gson GSON = new Gson();
			Map<String, Object> GSONMap = null;
			try {
				GSONMap = GSON.fromJson(content, new TypeToken<Map<String, Object>>() {
				}.getType());
			}
			catch (final Exception ex) {
				// Malformed JSON is only printed too, and leaves the current map in place.
				ex.printStackTrace();
			}

			if (GSONMap != null) {
				// Keys set in memory but missing from the file are lost here, since the parsed map
				// replaces the old one.
				this.configuration = GSONMap;
			}

		}

	}

	public void saveConfiguration() {
		try {

			final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
			final String JSON = GSON.toJson(this.configuration);

			final File directory = new File(this.plugin.getDataFolder() + "/");

			if (!directory.exists()) {
				directory.mkdir();
			}

			final File configuration = new File(directory.getAbsolutePath(), "configuration.json");

			if (!configuration.exists()) {
				configuration.createNewFile();
			}

			// Opened with append false, so the file is truncated and fully rewritten on each save.
			final FileOutputStream fos = new FileOutputStream(configuration, false);
			final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));

			if (this.comments != null) {
				for (String comment : this.comments) {

					// Unmarked comments get a "#" so the loader skips them when reading the file
					// back.
					if (!comment.startsWith("#")) {
						if (comment != "") {
							comment = "#" + comment;
						}
					}

					// CR and LF are escaped so each comment takes exactly one file line behind its
					// marker.
					writer.write(comment.replace("\r", "\\r").replace("\n", "\\n"));
					writer.write(String.format("%n"));
				}
			}

			writer.write(JSON);

			writer.close();
			fos.close();

		}
		catch (final Exception ex) {
			ex.printStackTrace();
		}
	}

	class Configuration {

		private String key;
		private Object value;

		public Configuration(final String key, final Object value) {
			this.key = key;
			this.value = value;
		}

		public String getKey() {
			return this.key;
		}

		/**
		 * Returns null rather than throwing when the stored type does not match.
		 */
		public <T> T getValue(Class<T> clazz) {
			if (this.value != null) {
				try {
					return clazz.cast(value);
				}
				catch (final Exception e) {
					return null;
				}
			}
			return null;
		}

	}
}
