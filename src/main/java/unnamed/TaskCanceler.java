package unnamed;

/**
 * Cancels a screen's background tasks when the screen goes.
 */
public interface TaskCanceler {
	void cancelTasks();
}
