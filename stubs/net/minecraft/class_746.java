// Stand-in for Minecraft's ClientPlayerEntity (class_746): the client's view of one server player, whose hands it shows.
package net.minecraft;

public class class_746 extends class_1657 {
    public final class_3222 server;

    public class_746(class_1937 world, class_3222 server) {
        super(world);
        this.server = server;
    }

    @Override
    public class_1799 method_5998(class_1268 hand) { return server.method_5998(hand); }
}
