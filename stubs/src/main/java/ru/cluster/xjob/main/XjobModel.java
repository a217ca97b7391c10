// Replacement for the job-model library, which can't be had.
package ru.cluster.xjob.main;

import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

import ru.cluster.dict.Dictionary;
import ru.cluster.xjob.job.Job;

/**
 * The job model: the instruction dictionary of its level, the current job and the plugins.
 */
public class XjobModel {
	private static XjobModel myCreatedInstance;

	private final Dictionary myDict;
	private final Map<Class<?>, Object> myPlugins = new HashMap<Class<?>, Object>();
	private Job myCurrentJob;

	private XjobModel(String level) {
		myDict = Dictionary.load(level);
	}

	/**
	 * Makes the model of the level and loads its dictionary; this replacement does not use the
	 * owner or the two options.
	 */
	public static XjobModel create(Window owner, String level, boolean option1, boolean option2) {
		myCreatedInstance = new XjobModel(level);
		return myCreatedInstance;
	}

	/**
	 * Returns the model that create made last.
	 */
	public static XjobModel getCreatedInstance() {
		return myCreatedInstance;
	}

	/**
	 * Returns the instruction dictionary of the model.
	 */
	public Dictionary getCurrentDict() {
		return myDict;
	}

	/**
	 * Makes the job the current one; this replacement only keeps it.
	 */
	public void setCurrentJob(Job job) {
		myCurrentJob = job;
	}

	/**
	 * Returns the one instance of the plugin class, made on its first request.
	 */
	public <T> T findPlugin(Class<T> type) {
		Object plugin = myPlugins.get(type);
		if (plugin == null) {
			try {
				plugin = type.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException(type.getName(), e);
			}
			myPlugins.put(type, plugin);
		}
		return type.cast(plugin);
	}
}
