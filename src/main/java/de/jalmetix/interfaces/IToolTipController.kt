package de.jalmetix.interfaces

/**
 * Hosts a tooltip and closes it on request of the content shown inside.
 */
interface IToolTipController {
    fun hideToolTip()
}
