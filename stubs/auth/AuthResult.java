// Stand-in for the auth result that the auth service hands back through zzl.zzb and zzab.zzf puts
// into the task; nothing reads any member of it.
package auth;

public class AuthResult {
}
