// Stand-in helper: the permissions.yml that each permission plug-in stand-in reads when enabled.
// users: {NAME: {nodes: [...], groups: [...]}}, groups: {NAME: {nodes: [...], parents: [...]}}
package standin;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class PermissionsFile {
	private Map<String, Object> root = Collections.emptyMap();

	// Without the file nobody has any node or group.
	public void load(final File dataFolder) {
		final File file = new File(dataFolder, "permissions.yml");
		if (file.exists()) {
			try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
				this.root = new Yaml().load(reader);
			} catch (final IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	// A node given to the user, to one of their groups, or to a parent of those.
	public boolean has(final String user, final String node) {
		if (list("users", user, "nodes").contains(node)) {
			return true;
		}
		for (final String group : groups(user, true)) {
			if (list("groups", group, "nodes").contains(node)) {
				return true;
			}
		}
		return false;
	}

	public boolean inGroup(final String user, final String group, final boolean inherited) {
		return groups(user, inherited).contains(group);
	}

	private Set<String> groups(final String user, final boolean inherited) {
		final Set<String> groups = new LinkedHashSet<String>(list("users", user, "groups"));
		final List<String> unread = new ArrayList<String>(inherited ? groups : Collections.<String>emptySet());
		while (!unread.isEmpty()) {
			for (final String parent : list("groups", unread.remove(0), "parents")) {
				if (groups.add(parent)) {
					unread.add(parent);
				}
			}
		}
		return groups;
	}

	@SuppressWarnings("unchecked")
	private List<String> list(final String section, final String name, final String key) {
		final Map<String, Map<String, List<String>>> entries = (Map<String, Map<String, List<String>>>) this.root.get(section);
		final Map<String, List<String>> entry = entries == null ? null : entries.get(name);
		final List<String> list = entry == null ? null : entry.get(key);
		return list == null ? Collections.<String>emptyList() : list;
	}
}
