/* boots CPU1 from flash */
int main(void)
{
    for (;;) {
    }
}
