/* CPU2: answers IPC messages */
int main(void)
{
    for (;;) {
    }
}
