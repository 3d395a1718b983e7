/* CPU1: sends IPC messages */
int main(void)
{
    for (;;) {
    }
}
