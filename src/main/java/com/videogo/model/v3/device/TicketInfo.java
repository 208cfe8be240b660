package com.videogo.model.v3.device;

/**
 * The play ticket of a camera channel, as the ticket request returns it.
 */
public class TicketInfo {

    /**
     * Ticket that lets the player open a stream of the channel.
     */
    public String ticket;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
