// Stand-in for the auth request that the auth piece zzu forwards to the auth service; nothing reads
// any member of it.
package auth;

public class AuthRequest {
}
