package de.jalmetix.utils

import java.util.WeakHashMap

/**
 * Camera state of a topo map, recorded per manager; shareCamera marks the camera as moved.
 */
enum class MapMoveState {
    moved;

    companion object {
        private val states = WeakHashMap<RMTopoManager, MapMoveState>()

        fun set(manager: RMTopoManager, state: MapMoveState) {
            synchronized(states) {
                states[manager] = state
            }
        }
    }
}
