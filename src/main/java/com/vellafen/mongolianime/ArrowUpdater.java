package com.vellafen.mongolianime;

/**
 * Told by the candidate view when the paging arrows may need to change.
 */
public interface ArrowUpdater {
	void updateArrowStatus();
}
