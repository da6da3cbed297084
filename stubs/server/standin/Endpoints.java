// Part of the stand-in server (see StandInServer): the endpoint groups it serves.
package standin;

final class Endpoints {
    static void registerAll() {
    }
}
