/*
 * Message with no effect when executed, built only to carry a destination id.
 */
package com.lanlelia.gamelib.network.server;

import com.lanlelia.gamelib.AbstractMessage;

public class DisconenctedMessage extends AbstractMessage
{
    public DisconenctedMessage() {
    }

    public DisconenctedMessage(int id) {
        destID = id;
    }

    @Override
    public void execute() {}

    @Override
    public String toString() {
        return "Le joueur s'est deconencte";
    }
}
